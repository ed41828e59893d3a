package com.solsazo.mikiandroid.rest

import com.solsazo.mikiandroid.TestServer
import com.solsazo.mikiandroid.rest.service.image.ImageConfigStatus
import com.solsazo.mikiandroid.rest.service.image.ImageService
import org.junit.After
import org.junit.Assert.assertEquals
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
        val star = images.getImageConfigWithShipCode("STAR").blockingGet() as ImageConfigStatus.Good
        // The https image host's URL is mapped by the miki.server setting, as the API hosts are.
        assertEquals(System.getProperty("miki.server") + "/images/star.png", star.imageConfig.backgroundImagePath)
        assertEquals(ImageConfigStatus.Bad, images.getImageConfigWithShipCode("XXX").blockingGet())
    }
}
