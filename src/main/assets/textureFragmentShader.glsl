// Club One card: samples the card atlas and applies the light factor (GLSL ES 1.00).
precision mediump float;

uniform sampler2D u_TextureUnit;

varying vec2 v_TextureCoordinates;
varying float v_Light;

void main()
{
    vec4 color = texture2D(u_TextureUnit, v_TextureCoordinates);
    gl_FragColor = vec4(color.rgb * v_Light, color.a);
}
