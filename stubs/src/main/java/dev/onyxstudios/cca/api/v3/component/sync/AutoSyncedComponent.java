// Stand-in for Cardinal Components' AutoSyncedComponent: synced by copying its NBT to the client's copy.
package dev.onyxstudios.cca.api.v3.component.sync;

import dev.onyxstudios.cca.api.v3.component.Component;

public interface AutoSyncedComponent extends Component {
}
