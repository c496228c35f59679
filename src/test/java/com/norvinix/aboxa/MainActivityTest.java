/*
 * Checks the messages sent to Unity. Each GetLL call sends one SetLL: empty before any fix, then
 * the fix as lon,lat, and the last string again once the fix is gone.
 */
package com.norvinix.aboxa;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class MainActivityTest extends UnityHost {
    @Test
    public void getLLAnswersOncePerCallWithTheFixOrTheLastString() {
        main.GetLL();
        runFor(0);
        fix(116.404, 39.915);
        main.GetLL();
        runFor(10000);
        // NaN clears the device's last known fix.
        fix(Double.NaN, 0);
        main.GetLL();
        runFor(10000);
        assertEquals(Arrays.asList("MosInterface.SetLL: ", "MosInterface.SetLL: 116.404,39.915",
                "MosInterface.SetLL: 116.404,39.915"), unity());
    }

    @Test
    public void toastAndLogGoToUnity() {
        MainActivity.AboxToast("hi");
        MainActivity.AboxLog("a", "b");
        assertEquals(Arrays.asList("MosInterface.ShowToast: hi", "MosInterface.ShowLog: a,b"), unity());
    }
}
