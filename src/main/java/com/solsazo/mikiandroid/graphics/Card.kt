/*
 * Renders one fixed textured rectangle from an interleaved X, Y, S, T float array; bindData must
 * wire the shader's attributes into that array before draw issues the triangle call.
 */
package com.solsazo.mikiandroid.graphics

import android.opengl.GLES20

/**
 *  Textured quad drawn as two triangles.
 */
class Card {

    private val vertexArray = VertexArray(cardVerticesWithTriangles)
    fun bindData(textureProgram: TextureShaderProgram) {
        // Positions are read from offset 0 and texture coordinates from offset 2, right after X
        // and Y; both use STRIDE, so each read advances one whole vertex.
        vertexArray.setVertexAttribPointer(0, textureProgram.aPositionLocation, POSITION_COMPONENT_COUNT, STRIDE)
        vertexArray.setVertexAttribPointer(POSITION_COMPONENT_COUNT, textureProgram.aTextureCoordinatesLocation, TEXTURE_COORDINATES_COMPONENT_COUNT, STRIDE)
    }

    fun draw(){
        // 24 floats divided by 4 per vertex gives 6 vertices, which form two triangles.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, cardVerticesWithTriangles.size / TOTAL_COMPONENT_COUNT)
    }

    companion object {
        /**
         * Together with the T limit, this confines sampling to a 300 by 240 texel corner of the
         * texture.
         */
        private val TEXTURE_COMPONENT_MAX_S = 300 / 1024f // 300 of 1024 texels
        private val TEXTURE_COMPONENT_MAX_T = 240 / 512f  // 240 of 512 texels
        private val cardVerticesWithTriangles = floatArrayOf(
            // X,   Y,      S,      T
            -0.96f, -0.6f, TEXTURE_COMPONENT_MAX_S, TEXTURE_COMPONENT_MAX_T,
             0.96f,  0.6f, 0f, 0f,
            -0.96f,  0.6f, 0f, TEXTURE_COMPONENT_MAX_T,
            -0.96f, -0.6f, TEXTURE_COMPONENT_MAX_S, TEXTURE_COMPONENT_MAX_T,
             0.96f, -0.6f, TEXTURE_COMPONENT_MAX_S, 0f,
             0.96f,  0.6f, 0f, 0f
        )

        private const val POSITION_COMPONENT_COUNT = 2
        private const val TEXTURE_COORDINATES_COMPONENT_COUNT = 2
        private val TOTAL_COMPONENT_COUNT = POSITION_COMPONENT_COUNT + TEXTURE_COORDINATES_COMPONENT_COUNT
        private val STRIDE = TOTAL_COMPONENT_COUNT * VertexArray.BYTES_PER_FLOAT
    }
}
