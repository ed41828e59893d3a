/*
 * Holds vertex floats off the Java heap and binds slices of them to GLES20 attributes.
 */
package com.solsazo.mikiandroid.graphics

import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 *  Vertex data in a direct, native-order buffer that GL can read.
 */
class VertexArray(vertexData: FloatArray) {

    private val floatBuffer: FloatBuffer = ByteBuffer
        .allocateDirect(vertexData.size * BYTES_PER_FLOAT)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer()
        .put(vertexData)

    fun setVertexAttribPointer(dataOffset: Int, attributeLocation: Int, componentCount: Int, stride: Int) {
        // dataOffset counts floats, not bytes, because it positions the FloatBuffer: an offset of
        // 3 skips 12 bytes, while stride goes to GL in bytes.
        floatBuffer.position(dataOffset)
        GLES20.glVertexAttribPointer(attributeLocation, componentCount, GLES20.GL_FLOAT, false, stride, floatBuffer)
        GLES20.glEnableVertexAttribArray(attributeLocation)
        floatBuffer.position(0)
    }

    companion object {
        const val BYTES_PER_FLOAT = 4
    }
}
