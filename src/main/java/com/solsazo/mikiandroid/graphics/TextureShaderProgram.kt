/*
 * Looks up the shader's uniform and attribute locations once, after the base class has built the
 * program. setUniforms then uploads the matrices, the light vector and the texture before each
 * draw. glUniform writes to the current program, so useProgram must be called before setUniforms.
 * A name the linked shaders do not actively use yields location -1, and GL ignores uploads to that
 * location.
 */
package com.solsazo.mikiandroid.graphics

import android.content.Context
import android.opengl.GLES20

class TextureShaderProgram(context: Context, vertexShaderAssetName: String, fragmentShaderAssetName: String): ShaderProgram(context, vertexShaderAssetName, fragmentShaderAssetName) {
    // Uniform locations
    val uIT_MVMatrixLocation = GLES20.glGetUniformLocation(program, U_IT_MV_MATRIX)
    val uMVPMatrixLocation = GLES20.glGetUniformLocation(program, U_MVP_MATRIX)
    val uTextureUnitLocation = GLES20.glGetUniformLocation(program, U_TEXTURE_UNIT)
    val uVectorToLightLocation = GLES20.glGetUniformLocation(program, U_VECTOR_TO_LIGHT)

    // Attribute locations
    val aPositionLocation = GLES20.glGetAttribLocation(program, A_POSITION)
    val aTextureCoordinatesLocation = GLES20.glGetAttribLocation(program, A_TEXTURE_COORDINATES)

    // Set the uniforms
    fun setUniforms(it_mvMatrix: FloatArray, mvpMatrix: FloatArray, textureId: Int, vectorToDirectionLight: FloatArray) {
        // Pass the IT model view matrix to the shader, not transposed
        GLES20.glUniformMatrix4fv(uIT_MVMatrixLocation, 1, false, it_mvMatrix, 0)

        // Pass the model view projection matrix to the shader
        GLES20.glUniformMatrix4fv(uMVPMatrixLocation, 1, false, mvpMatrix, 0)

        // Reads one vec3 from offset 0, so the array needs at least 3 floats.
        GLES20.glUniform3fv(uVectorToLightLocation, 1, vectorToDirectionLight, 0)

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        // The value is the texture unit index 0 bound above, not the texture id.
        GLES20.glUniform1i(uTextureUnitLocation, 0)
    }
}
