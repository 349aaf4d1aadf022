/*
 * Per-player steam pressure with a relative addSteam, plus a bearing hit counter, synced to the
 * client.
 */
package com.example.flywheels.component;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

public interface SteamComponent extends AutoSyncedComponent {
    float getSteam();
    void setSteam(float steam);
    void addSteam(float amount);

    int getBearingHits();
    void setBearingHits(int hits);
}
