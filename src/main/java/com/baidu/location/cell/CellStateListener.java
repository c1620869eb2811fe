/*
 * Forwards telephony callbacks to a LocationEngine: a cell location change triggers a cell info
 * refresh, and a new signal strength is written into that cell info in the unit matching its
 * network type.
 */
package com.baidu.location.cell;

import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

class CellStateListener extends PhoneStateListener {
    final LocationEngine engine;

    public CellStateListener(LocationEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onCellLocationChanged(CellLocation location) {
        if (location != null) {
            try {
                // Any failure from the refresh is discarded rather than thrown out of the
                // callback.
                engine.updateCellInfo();
            } catch (Exception ignored) { }
        }
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength strength) {
        // Readings that arrive before any cell info exists are dropped, and other network types
        // leave the signal unchanged.
        if (engine.cellInfo != null) {
            if (engine.cellInfo.networkType == 103 /* 'g' */) {
                engine.cellInfo.signal = strength.getGsmSignalStrength();
            } else if (engine.cellInfo.networkType == 99 /* 'c' */) {
                engine.cellInfo.signal = strength.getCdmaDbm();
            }
        }
    }
}
