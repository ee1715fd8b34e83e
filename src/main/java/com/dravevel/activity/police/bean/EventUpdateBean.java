/*
 * Stores an incident's identifiers, report and timing details, location, contact, description and
 * media references in private fields reached through paired accessors. All fields are strings
 * except five ints, and every string starts as null and every int as 0 until its setter is called.
 */
package com.dravevel.activity.police.bean;

/**
 * Holder for one incident record, with one field per key in the list below. No setter checks or
 * converts what it receives, so all validation is left to callers.
 */
public class EventUpdateBean {

    /**
     * id
     * mergeeventid
     * name : 突发事件名称
     * type
     * level
     * beidoucode
     * reporter : 上报人
     * reportchannel : 上报方式
     * reportdate : 上报时间
     * reportstatus : 上报状态
     * eventdate : 事发时间
     * resource
     * operation
     * userid : 用户id
     * resourcecode
     * region : 所属行政区域
     * lat : 纬度
     * lng : 经度
     * address : 事发地址
     * telephone
     * content : 事件简介
     * eventstatus
     * eventplanid
     * rescueteams
     * goodstypes
     * createby : 创建人
     * datecreated : 创建时间
     * loginregion : 当前登录用户所在的区域
     * ismanoeuvre
     * collectiontime
     * images : 事件图片
     * voice
     * video
     * isexamine
     */

    private String id;
    private String mergeeventid;
    private String name;
    private String type;
    private String level;
    private String beidoucode;
    private String reporter;
    private String reportchannel;
    /**
     * This and the other date or time fields, such as eventdate, datecreated and collectiontime,
     * are kept as text. No format is enforced, so ordering or comparing them needs parsing by the
     * caller.
     */
    private String reportdate;
    private String reportstatus;
    private String eventdate;
    /**
     * A primitive int, so it cannot hold null; a value never set reads back as 0, the same as an
     * explicit 0.
     */
    private int resource;
    private int operation;
    private String resourcecode;
    private String region;
    /**
     * Latitude and longitude are strings, so a caller needing numbers must parse them and cope
     * with null or non-numeric text.
     */
    private String lat;
    private String lng;
    private String address;
    private String telephone;
    private String content;
    /**
     * Like resource and operation, an int whose 0 default cannot be told apart from a stored 0.
     */
    private int eventstatus;
    private String eventplanid;
    private String rescueteams;
    private String goodstypes;
    private String createby;
    private String datecreated;
    private String loginregion;
    /**
     * ismanoeuvre and isexamine are ints rather than booleans, so any integer can be stored and
     * read back, not only 0 and 1.
     */
    private int ismanoeuvre;
    private String collectiontime;
    /**
     * Declared here rather than beside operation, where the key list above places it; field order
     * has no effect on the accessors.
     */
    private String userid;
    /**
     * images, voice and video are single strings that pass through unchanged; nothing here splits
     * or parses what they hold.
     */
    private String images;
    private String voice;
    private String video;

    private int isexamine;

    /**
     * Each getter returns the stored value as it is, with no default put in its place, so a string
     * field never set returns null.
     */
    public String getId() {
        return id;
    }

    /**
     * Calling a setter again replaces the earlier value outright; nothing keeps the previous one.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getMergeeventid() {
        return mergeeventid;
    }

    public void setMergeeventid(String mergeeventid) {
        this.mergeeventid = mergeeventid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getBeidoucode() {
        return beidoucode;
    }

    public void setBeidoucode(String beidoucode) {
        this.beidoucode = beidoucode;
    }

    public String getReporter() {
        return reporter;
    }

    public void setReporter(String reporter) {
        this.reporter = reporter;
    }

    public String getReportchannel() {
        return reportchannel;
    }

    public void setReportchannel(String reportchannel) {
        this.reportchannel = reportchannel;
    }

    public String getReportdate() {
        return reportdate;
    }

    public void setReportdate(String reportdate) {
        this.reportdate = reportdate;
    }

    public String getReportstatus() {
        return reportstatus;
    }

    public void setReportstatus(String reportstatus) {
        this.reportstatus = reportstatus;
    }

    public String getEventdate() {
        return eventdate;
    }

    public void setEventdate(String eventdate) {
        this.eventdate = eventdate;
    }

    /**
     * Returns 0 both when setResource was never called and when it was called with 0.
     */
    public int getResource() {
        return resource;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public String getResourcecode() {
        return resourcecode;
    }

    public void setResourcecode(String resourcecode) {
        this.resourcecode = resourcecode;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getEventstatus() {
        return eventstatus;
    }

    public void setEventstatus(int eventstatus) {
        this.eventstatus = eventstatus;
    }

    public String getEventplanid() {
        return eventplanid;
    }

    public void setEventplanid(String eventplanid) {
        this.eventplanid = eventplanid;
    }

    public String getRescueteams() {
        return rescueteams;
    }

    public void setRescueteams(String rescueteams) {
        this.rescueteams = rescueteams;
    }

    public String getGoodstypes() {
        return goodstypes;
    }

    public void setGoodstypes(String goodstypes) {
        this.goodstypes = goodstypes;
    }

    public String getCreateby() {
        return createby;
    }

    public void setCreateby(String createby) {
        this.createby = createby;
    }

    public String getDatecreated() {
        return datecreated;
    }

    public void setDatecreated(String datecreated) {
        this.datecreated = datecreated;
    }

    public String getLoginregion() {
        return loginregion;
    }

    public void setLoginregion(String loginregion) {
        this.loginregion = loginregion;
    }

    public int getIsmanoeuvre() {
        return ismanoeuvre;
    }

    public void setIsmanoeuvre(int ismanoeuvre) {
        this.ismanoeuvre = ismanoeuvre;
    }

    public String getCollectiontime() {
        return collectiontime;
    }

    public void setCollectiontime(String collectiontime) {
        this.collectiontime = collectiontime;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getIsexamine() {
        return isexamine;
    }

    /**
     * Any int is accepted, negatives included; no range is enforced here or on the other int
     * fields.
     */
    public void setIsexamine(int isexamine) {
        this.isexamine = isexamine;
    }
}
