/*
 * Holds one meeting's fields as strings, with getters and setters and a toString that prints every
 * field.
 */
package com.android.daqsoft.videocall.report.entity;

/**
 * 会议
 */
public class Meeting {
    /**
     * Every field starts as an empty string, so a getter returns "" rather than null until a
     * setter stores something else.
     */
    private String id = "";
    private String name = "";
    private String beginTime = "";
    private String lastTime = "";
    private String type = "";
    /** 0 未开始 1 进行中 2 已结束 3 已废止 */
    private String state = "";
    private String agoraType = "";
    private String hostName = "";
    /** 本人在会议中的权限，"1" 可以发言（直播） */
    private String operation = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAgoraType() {
        return agoraType;
    }

    public void setAgoraType(String agoraType) {
        this.agoraType = agoraType;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    @Override
    public String toString() {
        // Lists all nine fields in declaration order, each value quoted; this is the only place
        // type can be read back.
        return "Meeting{id='" + id + "', name='" + name + "', beginTime='" + beginTime + "', lastTime='" + lastTime
                + "', type='" + type + "', state='" + state + "', agoraType='" + agoraType + "', hostName='" + hostName
                + "', operation='" + operation + "'}";
    }
}
