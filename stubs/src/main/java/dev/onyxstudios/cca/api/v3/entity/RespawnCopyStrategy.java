// Stand-in for Cardinal Components' RespawnCopyStrategy (no respawns in the stand-in game).
package dev.onyxstudios.cca.api.v3.entity;

public enum RespawnCopyStrategy {
	ALWAYS_COPY, INVENTORY, CHARACTER, NEVER_COPY
}
