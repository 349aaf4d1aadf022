#version 150

// Placeholder pass: the time-stop effect passes the picture through unchanged.
uniform sampler2D DiffuseSampler;
uniform float TimeStopTicks;

in vec2 texCoord;

out vec4 fragColor;

void main() {
    fragColor = texture(DiffuseSampler, texCoord);
}
