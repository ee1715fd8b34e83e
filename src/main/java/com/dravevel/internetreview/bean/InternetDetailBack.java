/*
 * Holds the two sides of a handled review record: the person who processed it and the person who
 * audited it. Each side has a name, department, duty, time, explanation, head image, phone, status
 * and person id, and the processing side also has a list of image URLs. The class has only fields
 * with plain getters and setters and no logic. Every value is whatever was last set, or null (0
 * for the ids) when nothing was.
 */
package com.dravevel.internetreview.bean;

import java.util.ArrayList;

public class InternetDetailBack {

    /**
     * Fields starting with process describe the handling side and those starting with audit
     * describe the audit side; the pairs line up name for name.
     */
    private String processName;
    private String processDepartment;
    private String processTime;
    private String processDuty;
    private String processExplain;
    private String auditDepartment;
    private String auditTime;
    private String auditDuty;
    private String auditExplain;
    private String auditName;
    private String processHeadImg;
    private String auditHeadImg;
    private String processPhone;
    private String auditPhone;
    /**
     * Status values are kept as text; nothing here parses or checks them.
     */
    private String auditStatus;
    /**
     * Declared as ArrayList rather than List, so a setter caller must pass that concrete type.
     */
    private ArrayList<String> processImgUrl;
    /**
     * Stays 0 when no id was set, as does processPersonId.
     */
    private int auditPersonId;

    public int getProcessPersonId() {
        return processPersonId;
    }

    public void setProcessPersonId(int processPersonId) {
        this.processPersonId = processPersonId;
    }

    /**
     * Declared among the accessors; field position has no effect on how they work.
     */
    private int processPersonId;

    public String getAuditDepartment() {
        return auditDepartment;
    }

    public void setAuditDepartment(String auditDepartment) {
        this.auditDepartment = auditDepartment;
    }

    public String getProcessHeadImg() {
        return processHeadImg;
    }

    public void setProcessHeadImg(String processHeadImg) {
        this.processHeadImg = processHeadImg;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    /**
     * Held as text, like auditStatus.
     */
    private String processStatus;

    public String getAuditDuty() {
        return auditDuty;
    }

    public void setAuditDuty(String auditDuty) {
        this.auditDuty = auditDuty;
    }

    public String getProcessPhone() {
        return processPhone;
    }

    public void setProcessPhone(String processPhone) {
        this.processPhone = processPhone;
    }

    public String getProcessDepartment() {
        return processDepartment;
    }

    public void setProcessDepartment(String processDepartment) {
        this.processDepartment = processDepartment;
    }

    public String getProcessTime() {
        return processTime;
    }

    public void setProcessTime(String processTime) {
        this.processTime = processTime;
    }

    public String getProcessDuty() {
        return processDuty;
    }

    public void setProcessDuty(String processDuty) {
        this.processDuty = processDuty;
    }

    public String getProcessExplain() {
        return processExplain;
    }

    public void setProcessExplain(String processExplain) {
        this.processExplain = processExplain;
    }

    public String getAuditExplain() {
        return auditExplain;
    }

    public void setAuditExplain(String auditExplain) {
        this.auditExplain = auditExplain;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getAuditHeadImg() {
        return auditHeadImg;
    }

    public void setAuditHeadImg(String auditHeadImg) {
        this.auditHeadImg = auditHeadImg;
    }

    public int getAuditPersonId() {
        return auditPersonId;
    }

    public void setAuditPersonId(int auditPersonId) {
        this.auditPersonId = auditPersonId;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditPhone() {
        return auditPhone;
    }

    public void setAuditPhone(String auditPhone) {
        this.auditPhone = auditPhone;
    }

    public String getAuditName() {
        return auditName;
    }

    public void setAuditName(String auditName) {
        this.auditName = auditName;
    }


    /**
     * Returns the stored list itself, so changes made through it show up in this object; the
     * setter keeps the given list the same way.
     */
    public ArrayList<String> getProcessImgUrl() {
        return processImgUrl;
    }

    public void setProcessImgUrl(ArrayList<String> processImgUrl) {
        this.processImgUrl = processImgUrl;
    }
}
