package com.solsazo.mikiandroid.graphics

import android.content.Context
import android.content.res.AssetManager
import android.opengl.GLES20
import java.util.Scanner

open class ShaderProgram(
    context: Context,
    vertexShaderAssetName: String,
    fragmentShaderAssetName: String
) {

    // Hold a reference to assets
    val assetManager: AssetManager = context.assets

    /**
     * assetManager is declared first, so it is set before this initializer calls loadCodeFromFile.
     * Building the program needs a current GL context.
     */
    val program = RotatingCardRenderer.ShaderHelper.buildProgram(loadCodeFromFile(vertexShaderAssetName), loadCodeFromFile(fragmentShaderAssetName))

    // Uniform constants
    val U_MVP_MATRIX = "u_MVPMatrix"
    /**
     * These names must match the identifiers in the shader sources.
     */
    val U_IT_MV_MATRIX = "u_IT_MVMatrix"
    val U_TEXTURE_UNIT = "u_TextureUnit"
    val U_VECTOR_TO_LIGHT = "u_VectorToLight"

    // Attribute constants
    val A_POSITION = "a_Position"
    val A_TEXTURE_COORDINATES = "a_TextureCoordinates"

    fun useProgram() {
        GLES20.glUseProgram(program)
    }

    fun loadCodeFromFile(fileName: String): String {
        // Read the whole asset: the "\A" delimiter makes the scanner return
        // everything up to the end of the stream as one token.
        return assetManager.open(fileName).use {
            Scanner(it).useDelimiter("\\A").next()
        }
    }

}
