package com.solsazo.mikiandroid.rest

import com.solsazo.mikiandroid.TestServer
import com.solsazo.mikiandroid.rest.service.image.ImageConfigStatus
import com.solsazo.mikiandroid.rest.service.image.ImageService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The dashboard's ship image, through the app's ImageService as Koin wires it. */
@RunWith(RobolectricTestRunner::class)
class ImageServiceTest {

    @Before
    fun setUp() { TestServer.start() }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun shipImageByShipCodeAndAnUnknownShipIsBad() {
        val images = GlobalContext.get().get<ImageService>()
        val aurora = images.getImageConfigWithShipCode("AUR").blockingGet() as ImageConfigStatus.Good
        assertTrue(aurora.imageConfig.backgroundImagePath.endsWith("/mobile/images/aurora.png"))
        assertEquals(ImageConfigStatus.Bad, images.getImageConfigWithShipCode("XXX").blockingGet())
    }
}
