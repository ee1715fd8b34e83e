/*
 * Holds nine text fields describing one scenery item, with a no-argument constructor, an
 * all-fields constructor, a getter and setter per field, and a toString for logging. No method
 * checks its input; every field may be null, and a setter simply overwrites the stored value.
 */
package com.dravevel.netutildemo.entities;

public class SceneryInfo {
    private String id;

    private String name;

    private String img;

    private String describe;

    private String audioPath;

    private String panoramaPath;

    private String panoramaPathApp;

    private String monitorPath;

    private String introduce;

    /**
     * Leaves all nine fields null until their setters are called.
     */
    public SceneryInfo() {
    }

    /**
     * Arguments are assigned in field-declaration order; since all nine are String, passing two in
     * the wrong order still compiles and silently swaps the fields.
     */
    public SceneryInfo(String id, String name, String img, String describe, String audioPath, String panoramaPath, String panoramaPathApp, String monitorPath, String introduce) {
        this.id = id;
        this.name = name;
        this.img = img;
        this.describe = describe;
        this.audioPath = audioPath;
        this.panoramaPath = panoramaPath;
        this.panoramaPathApp = panoramaPathApp;
        this.monitorPath = monitorPath;
        this.introduce = introduce;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return this.img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDescribe() {
        return this.describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getAudioPath() {
        return this.audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getPanoramaPath() {
        return this.panoramaPath;
    }

    public void setPanoramaPath(String panoramaPath) {
        this.panoramaPath = panoramaPath;
    }

    /**
     * panoramaPath and panoramaPathApp are separate fields; setting one leaves the other as it
     * was.
     */
    public String getPanoramaPathApp() {
        return this.panoramaPathApp;
    }

    public void setPanoramaPathApp(String panoramaPathApp) {
        this.panoramaPathApp = panoramaPathApp;
    }

    public String getMonitorPath() {
        return this.monitorPath;
    }

    public void setMonitorPath(String monitorPath) {
        this.monitorPath = monitorPath;
    }

    public String getIntroduce() {
        return this.introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null' and cannot be
        // told apart from the text "null"; for example a missing name gives name='null'.
        return "SceneryInfo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", img='" + img + '\'' +
                ", describe='" + describe + '\'' +
                ", audioPath='" + audioPath + '\'' +
                ", panoramaPath='" + panoramaPath + '\'' +
                ", panoramaPathApp='" + panoramaPathApp + '\'' +
                ", monitorPath='" + monitorPath + '\'' +
                ", introduce='" + introduce + '\'' +
                '}';
    }
}
