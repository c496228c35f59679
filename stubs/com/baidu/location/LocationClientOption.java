package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK: the options of a LocationClient. Only the scan span acts
 * here: fixes always come from GPS, in the device's coordinates.
 */
public class LocationClientOption {
    int scanSpan;

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setProdName(String prodName) {
    }

    /** Milliseconds between fixes while started; 0 gives one fix at start. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
