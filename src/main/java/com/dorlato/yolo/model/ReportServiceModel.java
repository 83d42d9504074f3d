/*
 * Holds the reported id, a type and a reason, all strings fixed by the constructor.
 */
package com.dorlato.yolo.model;

public class ReportServiceModel {
    String reported_id;
    String type;
    String reason;

    public ReportServiceModel(String reported_id, String type, String reason) {
        this.reported_id = reported_id;
        this.type = type;
        this.reason = reason;
    }
}
