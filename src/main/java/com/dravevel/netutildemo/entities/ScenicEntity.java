/*
 * Holds twenty-four text fields describing one scenic spot, with a setter and a getter per field
 * and a toString for logging. There is no explicit constructor, so an instance starts with every
 * field null and is filled through the setters one by one. Values are stored as given, without
 * checks or conversion, including ones that read as numbers such as coordinates, counts and the
 * ticket price.
 */
package com.dravevel.netutildemo.entities;

public class ScenicEntity {
    private String id;
    private String summary;
    private String openTime;
    private String address;
    private String name;
    private String picture;
    private String introduce;
    /**
     * region/regionName and level/levelName are separate pairs; no setter derives one from the
     * other, so a caller updating a code must also set its name.
     */
    private String region;
    private String regionName;
    private String level;
    private String levelName;
    /**
     * Coordinates are kept as strings, in the same form MainActivity sends them, such as
     * "34.354303"; code needing numbers must parse them and handle null or malformed text, since
     * Double.parseDouble throws on either.
     */
    private String longitude;
    private String latitude;
    /**
     * The lower-case c in resourcecode also appears in its accessor names, setResourcecode and
     * getResourcecode; code that finds properties by accessor name depends on that exact spelling.
     */
    private String resourcecode;
    /**
     * Counts and ticketPrice are text as well, so sorting them as strings puts "10" before "9";
     * parse them before comparing.
     */
    private String productNum;
    private String commentNum;
    private String commentLevel;
    private String recommend;
    private String ticketPrice;
    /**
     * Unlike SceneryInfo, this class has panoramaPathApp but no panoramaPath field.
     */
    private String panoramaPathApp;
    private String monitorPath;
    private String arPath;
    private String audioPath;
    private String distinct;

    /**
     * Setters store the argument unchanged, null included, and return nothing, so calls cannot be
     * chained.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setResourcecode(String resourcecode) {
        this.resourcecode = resourcecode;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public void setCommentLevel(String commentLevel) {
        this.commentLevel = commentLevel;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public void setPanoramaPathApp(String panoramaPathApp) {
        this.panoramaPathApp = panoramaPathApp;
    }

    public void setMonitorPath(String monitorPath) {
        this.monitorPath = monitorPath;
    }

    public void setArPath(String arPath) {
        this.arPath = arPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public void setDistinct(String distinct) {
        this.distinct = distinct;
    }

    /**
     * Getters return the stored reference; a field never set returns null.
     */
    public String  getId() {
        return id;
    }

    public String getSummary() {
        return summary;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getRegion() {
        return region;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getResourcecode() {
        return resourcecode;
    }

    public String getProductNum() {
        return productNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getCommentLevel() {
        return commentLevel;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    public String getPanoramaPathApp() {
        return panoramaPathApp;
    }

    public String getMonitorPath() {
        return monitorPath;
    }

    public String getArPath() {
        return arPath;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public String  getDistinct() {
        return distinct;
    }

    /**
     * Lists all twenty-four fields in declaration order, each in single quotes, so an unset field
     * shows as 'null', for example arPath='null'; the text has no line breaks, so each object logs
     * as one long line.
     */
    @Override
    public String toString() {
        return "ScenicEntity{" +
                "id='" + id + '\'' +
                ", summary='" + summary + '\'' +
                ", openTime='" + openTime + '\'' +
                ", address='" + address + '\'' +
                ", name='" + name + '\'' +
                ", picture='" + picture + '\'' +
                ", introduce='" + introduce + '\'' +
                ", region='" + region + '\'' +
                ", regionName='" + regionName + '\'' +
                ", level='" + level + '\'' +
                ", levelName='" + levelName + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", resourcecode='" + resourcecode + '\'' +
                ", productNum='" + productNum + '\'' +
                ", commentNum='" + commentNum + '\'' +
                ", commentLevel='" + commentLevel + '\'' +
                ", recommend='" + recommend + '\'' +
                ", ticketPrice='" + ticketPrice + '\'' +
                ", panoramaPathApp='" + panoramaPathApp + '\'' +
                ", monitorPath='" + monitorPath + '\'' +
                ", arPath='" + arPath + '\'' +
                ", audioPath='" + audioPath + '\'' +
                ", distinct='" + distinct + '\'' +
                '}';
    }
}
