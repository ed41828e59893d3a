// Club One card: textured quad with simple directional light (GLSL ES 1.00).
uniform mat4 u_MVPMatrix;
uniform mat4 u_IT_MVMatrix;
uniform vec3 u_VectorToLight;

attribute vec4 a_Position;
attribute vec2 a_TextureCoordinates;

varying vec2 v_TextureCoordinates;
varying float v_Light;

void main()
{
    v_TextureCoordinates = a_TextureCoordinates;
    // The card lies in the z = 0 plane, so its normal is +z in model space.
    vec3 normal = normalize(vec3(u_IT_MVMatrix * vec4(0.0, 0.0, 1.0, 0.0)));
    float len = length(u_VectorToLight);
    float diffuse = len > 0.0 ? abs(dot(normal, u_VectorToLight / len)) : 1.0;
    v_Light = 0.6 + 0.4 * diffuse;
    gl_Position = u_MVPMatrix * a_Position;
}
