/*
 * A plain container of eight public string fields about a device, assigned directly by callers
 * with no checks.
 */
package com.dorlato.yolo.model;

public class DeviceInfo {

    public String device_token;
    public String uuid;
    public String device_type;
    public String device_id;
    public String model_name;
    public String device_name;
    public String os_version;
    public String ip;
}
