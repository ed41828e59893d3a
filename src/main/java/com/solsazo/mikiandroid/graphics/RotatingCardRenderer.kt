/*
 * Renders a member card as a textured quad in OpenGL ES 2.0 and rotates it from touch, release and
 * accelerometer input. When the surface is created, a card bitmap is chosen by club level, the
 * holder's name and an Aztec code are painted onto it, and it is uploaded as a texture. Each frame
 * rebuilds the model matrix from the rotation fields, then derives the model-view-projection and
 * normal matrices that the shader reads. The touch and release handlers switch between direct
 * control and a damped oscillation timed from the moment of release.
 */
package com.solsazo.mikiandroid.graphics

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.GLUtils
import android.opengl.Matrix
import com.google.zxing.BarcodeFormat
import com.google.zxing.aztec.AztecWriter
import com.google.zxing.common.BitMatrix
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.SolsazoApplication
import com.solsazo.mikiandroid.model.UserLogin
import com.solsazo.mikiandroid.model.client.ClubOneLevel
import com.solsazo.mikiandroid.util.FontUtil
import java.util.Date
import java.util.Locale
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.exp

/**
 * Holds its GL objects in lateinit fields set in onSurfaceCreated, so onDrawFrame must not run
 * before that callback.
 */
class RotatingCardRenderer(val context: Context, val userLogin: UserLogin, val fontUtil: FontUtil) : GLSurfaceView.Renderer {

    private lateinit var textureProgram: TextureShaderProgram
    lateinit var card: Card

    private var textureId: Int = 0

    // Store view matrix locally since need it to calculate light relative to camera viewpoint
    // for each frame.
    private val mViewMatrix = FloatArray(16)

    private val mProjectionMatrix = FloatArray(16)
    private val mModelMatrix = FloatArray(16)
    private val mModelViewProjectionMatrix = FloatArray(16)
    private val mModelViewMatrix = FloatArray(16)

    // Inverse transpose of the model-view matrix.
    private val mInverseTransposeMatrix = FloatArray(16)

    // Direction towards the light in model space. The W coordinate is 0, making this
    // a direction vector.
    private val vectorToLight = floatArrayOf(0f, 0.3f * 2, 0.65f * 2, 0f)

    /**
     * Any level outside the three branches, or a failed decode, returns early with textureId still
     * 0. Card and program are built first, so drawing still runs without a card texture.
     */
    override fun onSurfaceCreated(unused: GL10, config: EGLConfig) {
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f)

        card = Card()

        textureProgram = TextureShaderProgram(context, "textureVertexShader.glsl", "textureFragmentShader.glsl")

        when (userLogin.clubOneLevel) {
            ClubOneLevel.Inactive, ClubOneLevel.Bronze -> {
                // inMutable is needed because the helpers draw onto this bitmap through a Canvas.
                // inScaled = false keeps the pixel size independent of screen density, so the
                // fixed texture coordinates below line up.
                val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.card_atlas_bronze, BitmapFactory.Options().apply { inScaled = false; inMutable = true }) ?: return
                BitmapHelper.addTextToImage(bitmap, userLogin, bitmapScale, fontUtil, Color.BLACK, context.resources)
                BitmapHelper.addAztecCodeToImage(bitmap, userLogin, bitmapScale)
                textureId = TextureHelper.loadTexture(bitmap)
            }
            ClubOneLevel.Silver -> {
                val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.card_atlas_silver, BitmapFactory.Options().apply { inScaled = false; inMutable = true }) ?: return
                BitmapHelper.addTextToImage(bitmap, userLogin, bitmapScale, fontUtil, Color.WHITE, context.resources)
                BitmapHelper.addAztecCodeToImage(bitmap, userLogin, bitmapScale)
                textureId = TextureHelper.loadTexture(bitmap)
            }
            ClubOneLevel.Gold -> {
                val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.card_atlas_gold, BitmapFactory.Options().apply { inScaled = false; inMutable = true }) ?: return
                BitmapHelper.addTextToImage(bitmap, userLogin, bitmapScale, fontUtil, Color.WHITE, context.resources)
                BitmapHelper.addAztecCodeToImage(bitmap, userLogin, bitmapScale)
                textureId = TextureHelper.loadTexture(bitmap)
            }
            else -> return // Unknown level
        }
    }

    /**
     * Camera sits at z = 4 looking at the origin with y up. The perspective has a 20 degree
     * vertical field of view, near plane 1 and far plane 10, so the card at distance 4 lies inside
     * the frustum. On a 1080x1920 surface the ratio is 0.5625.
     */
    override fun onSurfaceChanged(unused: GL10, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)

        // Create a new perspective projection matrix. The height will stay the same
        // while the width will vary as per aspect ratio.
        val ratio = width.toFloat() / height
        val nearPlane = Z_FAR_CAMERA_ANGLE_UPPER
        val farPlane = Z_NEAR_CAMERA_ANGLE_LOWER

        // perspectiveM takes zNear then zFar, so farPlane (1) is the near distance and nearPlane
        // (10) is the far distance.
        Matrix.perspectiveM(mProjectionMatrix, 0, 20f, ratio, farPlane, nearPlane)
        Matrix.setLookAtM(mViewMatrix, 0, 0f, 0.0f, 4f, 0f, 0.0f, 0.0f, 0f, 1.0f, 0.0f)
    }

    /**
     * positionCardInScene must run before setUniforms because it fills both matrices passed there.
     */
    override fun onDrawFrame(unused: GL10) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        positionCardInScene()

        // Transform the light direction into eye space.
        val rotatedLightPositionInEyeSpace = FloatArray(4)
        // The light is transformed only by the view matrix, not the model matrix, so it stays
        // fixed while the card turns under it.
        Matrix.multiplyMV(rotatedLightPositionInEyeSpace, 0, mViewMatrix, 0, vectorToLight, 0)

        textureProgram.useProgram()
        textureProgram.setUniforms(mInverseTransposeMatrix, mModelViewProjectionMatrix, textureId, rotatedLightPositionInEyeSpace)
        card.bindData(textureProgram)
        card.draw()
    }

    /**
     * After release, each angle follows drop * cos(0.005πt) / e^(0.003t) with t in ms. One full
     * swing takes 400 ms. At t = 400 the amplitude has fallen to about 30% (e^1.2 ≈ 3.32), and at
     * t = 1000 to about 5%.
     */
    private fun positionCardInScene() {
        Matrix.setIdentityM(mModelMatrix, 0)
        val timeElapsed = Date().time - starTime

        if (isFreeFall) {
            val freeSpinRate = 0.01f
            val factor = 0.003f
            xRotation = xDropPosition * (cos(freeSpinRate * timeElapsed * Math.PI / 2) / exp(timeElapsed.toDouble() * factor)).toFloat()
            yRotation = yDropPosition * (cos(freeSpinRate * timeElapsed * Math.PI / 2) / exp(timeElapsed.toDouble() * factor)).toFloat()
        }

        // Touch angles are stored at most ±4, and the factor 8 turns that into up to ±32 degrees.
        // Accelerometer angles are already in degrees.
        Matrix.rotateM(mModelMatrix, 0, xRotation * 8, 1f, 0f, 0f)
        Matrix.rotateM(mModelMatrix, 0, yRotation * 8, 0f, 1f, 0f)
        Matrix.rotateM(mModelMatrix, 0, xRotationAccelerometer, 1f, 0f, 0f)
        Matrix.rotateM(mModelMatrix, 0, yRotationAccelerometer, 0f, 1f, 0f)

        val invertedModelViewMatrix = FloatArray(16)
        Matrix.multiplyMM(mModelViewMatrix, 0, mViewMatrix, 0, mModelMatrix, 0)
        // The transposed inverse of the model-view matrix transforms normals, so lighting stays
        // correct under rotation.
        Matrix.invertM(invertedModelViewMatrix, 0, mModelViewMatrix, 0)
        Matrix.transposeM(mInverseTransposeMatrix, 0, invertedModelViewMatrix, 0)
        Matrix.multiplyMM(mModelViewProjectionMatrix, 0, mProjectionMatrix, 0, mModelViewMatrix, 0)
    }

    /**
     * Deltas are scaled by 10 and clamped to ±30 degrees. For example, deltaY = 1.5 gives
     * xRotationAccelerometer = -15 and deltaX = 5 gives 30. The y delta is negated to tilt about
     * the x axis.
     */
    fun handleAccelerometer(deltaX: Float, deltaY: Float) {
        val powX = Math.signum(deltaX)
        xRotationAccelerometer = -(Math.signum(deltaY) * kotlin.math.min(10 * kotlin.math.abs(deltaY), 30f))
        yRotationAccelerometer = powX * kotlin.math.min(10 * abs(deltaX), 30f)
    }

    /**
     * Replaces rather than accumulates the rotation. Each delta is clamped to ±2 and doubled, so
     * deltaX = 0.5 yields yRotation 1, which becomes 8 degrees when drawn. Clearing isFreeFall
     * hands control back from the oscillation.
     */
    fun handleTouch(deltaX: Float, deltaY: Float) {
        val powX = Math.signum(deltaX)
        val powY = Math.signum(deltaY)
        isFreeFall = false
        this.xRotation = -(powY * kotlin.math.min(abs(deltaY), 2f) * 2)
        this.yRotation = powX * kotlin.math.min(abs(deltaX), 2f) * 2
    }

    /**
     * The angles at release become the oscillation amplitudes, and starTime becomes t = 0 for
     * positionCardInScene.
     */
    fun handleRelease() {
        xDropPosition = xRotation
        yDropPosition = yRotation
        starTime = Date().time
        isFreeFall = true
    }

    /**
     * Written by the input handlers and read on every frame. starTime is used only while
     * isFreeFall is true.
     */
    private var isFreeFall: Boolean = false
    private var starTime = 0L
    private var xDropPosition = 0f
    private var yDropPosition = 0f
    private var xRotation = 0f
    private var yRotation = 0f
    private var xRotationAccelerometer = 0f
    private var yRotationAccelerometer = 0f

    /**
     * buildProgram compiles both stages, links them and, only in debug builds, validates the
     * result. Each check throws RuntimeException on failure, so a returned id has compiled and
     * linked.
     */
    object ShaderHelper {

        private fun compileVertexShader(sharedCode: String): Int {
            return compileShader(GLES20.GL_VERTEX_SHADER, sharedCode)
        }

        private fun compileFragmentShader(sharedCode: String): Int {
            return compileShader(GLES20.GL_FRAGMENT_SHADER, sharedCode)
        }

        private fun compileShader(type: Int, shaderCode: String): Int {
            val shaderObject = GLES20.glCreateShader(type)
            GLES20.glShaderSource(shaderObject, shaderCode)
            GLES20.glCompileShader(shaderObject)
            checkCompileStatus(shaderObject, shaderCode)

            return shaderObject
        }

        private fun linkProgram(vertexShaderId: Int, fragmentShaderId: Int): Int {
            val programObjectId = GLES20.glCreateProgram()
            GLES20.glAttachShader(programObjectId, vertexShaderId)
            GLES20.glAttachShader(programObjectId, fragmentShaderId)
            GLES20.glLinkProgram(programObjectId)
            checkLinkStatus(programObjectId)

            return programObjectId
        }

        fun buildProgram(vertexShaderSource: String, fragmentShaderSource: String): Int {
            val vertexShader = compileVertexShader(vertexShaderSource)
            val fragmentShader = compileFragmentShader(fragmentShaderSource)
            val programObjectId = linkProgram(vertexShader, fragmentShader)
            if (SolsazoApplication.isDebug) {
                validateProgram(programObjectId)
            }

            return programObjectId
        }

        private fun checkLinkStatus(programObjectId: Int) {
            val status = IntArray(1)
            GLES20.glGetProgramiv(programObjectId, GLES20.GL_LINK_STATUS, status, 0 /* offset */)
            if (status[0] == GLES20.GL_FALSE) {
                GLES20.glDeleteProgram(programObjectId)
                throw RuntimeException("Compilation failed")
            }
        }

        /**
         * The info log is read before the shader is deleted. The exception text joins the log and
         * the full source with newlines.
         */
        private fun checkCompileStatus(sharedObjectId: Int, shaderSource: String) {
            val status = IntArray(1)
            GLES20.glGetShaderiv(sharedObjectId, GLES20.GL_COMPILE_STATUS, status, 0 /* offset */)
            val log = GLES20.glGetShaderInfoLog(sharedObjectId)
            if (status[0] == GLES20.GL_FALSE) {
                GLES20.glDeleteShader(sharedObjectId)
                throw RuntimeException(arrayOf(
                        "Compilation failed:",
                        "ERROR MESSAGE:", log,
                        "SHADER SOURCE:", shaderSource)
                        .joinToString("\n"))
            }
        }

        /**
         * Unlike the other checks, a validation failure throws without deleting the program.
         */
        private fun validateProgram(programObjectId: Int) {
            GLES20.glValidateProgram(programObjectId)
            val status = IntArray(1)
            GLES20.glGetProgramiv(programObjectId, GLES20.GL_VALIDATE_STATUS, status, 0 /* offset */)
            if (status[0] == GLES20.GL_FALSE) {
                throw RuntimeException("Program validation failed, check the log")
            }
        }
    }

    object TextureHelper {

        /**
         * The bitmap is recycled on both paths, so callers must not touch it afterwards. A return
         * value of 0 means no texture name could be generated.
         */
        fun loadTexture(bitmap: Bitmap): Int {
            val textureId = IntArray(1)
            GLES20.glGenTextures(1, textureId, 0)

            if (textureId[0] == 0) {
                bitmap.recycle()
                return 0
            }

            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId[0])
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR_MIPMAP_LINEAR)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
            bitmap.recycle()

            // Generate mip map
            GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D)

            // Unbinding leaves texture binding for the shader program to set at draw time.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
            return textureId[0]
        }

        /**
         * 960 / 288 = 10/3, the bitmapScale used to size text and padding.
         */
        const val CARD_TEXTURE_WIDTH = 960f
        const val CARD_TEXTURE_HEIGHT = 600f
        const val DESIGN_TEXTURE_WIDTH = 288f

    }

    object BitmapHelper {

        /**
         * Draws only when both first and last name are non-null, uppercased in the default locale.
         * Draws in place and returns the same bitmap.
         */
        fun addTextToImage(bitmap: Bitmap, userLogin: UserLogin, scale: Float, fontUtil: FontUtil, textColor: Int, resources: Resources): Bitmap {
            val firstName = userLogin.firstName
            firstName?.uppercase(Locale.getDefault())?.let { fName ->
                val lastName = userLogin.lastName
                lastName?.uppercase(Locale.getDefault())?.let { lName ->
                    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                    paint.typeface = fontUtil.getTypeface(resources.getString(R.string.font_book))
                    paint.color = textColor
                    // 14 design units * 10/3 ≈ 46.7 px.
                    paint.textSize = 14f * scale
                    paint.textAlign = Paint.Align.LEFT

                    val canvas = Canvas(bitmap)
                    canvas.save()
                    // Magic for text vertical centering
                    val padding = 120 + 20
                    // Subtracts twice the line height from 140, leaving half the remainder as
                    // space above the first line.
                    val circular = padding - (-paint.ascent() + paint.descent()) * 2

                    // Magic for text horizontal centering
                    val magicHorizontalTextOffset = 82f
                    // The origin moves to x = 70 + 82 = 152, y = 960 - 53.3 ≈ 906.7. After the -90
                    // degree rotation, text runs upward from there, and successive lines move
                    // toward larger x.
                    canvas.translate(padding / 2 + magicHorizontalTextOffset, TextureHelper.CARD_TEXTURE_WIDTH - scale * 16)
                    canvas.rotate(-90f)

                    val drawFirstNameAt = -paint.ascent() + circular / 2
                    canvas.drawText(fName, 0f, drawFirstNameAt, paint)
                    // The second baseline sits one line height (descent plus ascent) after the
                    // first.
                    canvas.drawText(lName, 0f, drawFirstNameAt + paint.descent() + -paint.ascent(), paint)
                    canvas.restore()
                }
            }
            return bitmap
        }

        /**
         * Skipped when cardReaderData is null or the level is Inactive. A 240 px white square
         * holds the 200 px code with a 20 px margin on every side.
         */
        fun addAztecCodeToImage(bitmap: Bitmap, userLogin: UserLogin, scale: Float) {
            userLogin.cardReaderData?.let { aztecCodeData ->
                if (userLogin.clubOneLevel == ClubOneLevel.Inactive) return

                val padding = scale * 16f
                val c = Canvas(bitmap)
                c.save()
                // padding = 16 * 10/3 ≈ 53.3. With the -90 degree rotation the square covers x ≈
                // 306.7 to 546.7 and y ≈ 666.7 to 906.7 of the card bitmap.
                c.translate(TextureHelper.CARD_TEXTURE_HEIGHT - AZTEC_SIZE - padding, TextureHelper.CARD_TEXTURE_WIDTH - padding)
                c.rotate(-90f)
                val mutableBitmap = Bitmap.createBitmap(AZTEC_SIZE, AZTEC_SIZE, Bitmap.Config.ARGB_8888)

                // Matching densities keeps drawBitmap from rescaling either bitmap, so sizes stay
                // in raw pixels.
                mutableBitmap.density = bitmap.density
                val canvas = Canvas(mutableBitmap)
                canvas.drawColor(Color.WHITE)

                canvas.save()
                val aztecPadding = AZTEC_PADDING.toFloat()
                canvas.translate(aztecPadding, aztecPadding)
                val aztecCodeBitmap = generateAztecCode(aztecCodeData, AZTEC_CODE_SIZE, AZTEC_CODE_SIZE)
                aztecCodeBitmap.density = bitmap.density
                canvas.drawBitmap(aztecCodeBitmap, 0f, 0f, null)
                canvas.restore()

                c.drawBitmap(mutableBitmap, 0f, 0f, null)
                c.restore()
            }
        }

        /**
         * Each module of the encoded matrix becomes one black or white pixel of a width by height
         * bitmap.
         */
        private fun generateAztecCode(text: String, width: Int, height: Int): Bitmap {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            AztecWriter().draw(text, width, height) { matrix, x, y ->
                bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
            return bitmap
        }

        /**
         * The loops cover only the requested width by height, calling init once per cell with the
         * encoded matrix.
         */
        private inline fun AztecWriter.draw(content: String, width: Int, height: Int, init: (BitMatrix, Int, Int) -> Unit) {
            encode(content, BarcodeFormat.AZTEC, width, height)
                    .run {
                        for (w in 0 until width)
                            for (h in 0 until height)
                                init(this, w, h)
                    }
        }

    }

    companion object {
        /**
         * Used as the near (1) and far (10) clip distances in onSurfaceChanged.
         */
        private const val Z_NEAR_CAMERA_ANGLE_LOWER = 1f
        private const val Z_FAR_CAMERA_ANGLE_UPPER = 10f

        // Scale from the design texture size to the card texture size.
        private const val bitmapScale = 10f / 3f
        private const val AZTEC_CODE_SIZE = 200
        private const val AZTEC_PADDING = 20
        /**
         * 200 + 2 * 20 = 240 px.
         */
        private const val AZTEC_SIZE = AZTEC_CODE_SIZE + 2 * AZTEC_PADDING
    }

}
