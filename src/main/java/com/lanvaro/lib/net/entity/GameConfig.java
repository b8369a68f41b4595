package com.lanvaro.lib.net.entity;

/**
 * A shared game configuration. Read from the server as a recommendation (names, tutorial text and
 * links in Chinese, Japanese and English) and written to it on upload. keboardValue is the
 * settings as hex; it and heigh keep the server's spelling, since Gson maps fields by name.
 */
public class GameConfig {

    private String keyboardName;

    private String japaneseKeyboardName;

    private String englishKeyboardName;

    private String description;

    private String japaneseDescription;

    private String englishDescription;

    private String descriptionUrl;

    private String japaneseDescriptionUrl;

    private String englishDescriptionUrl;

    private String keboardValue;

    private String backgroundUrl;

    private String filePath;

    private int width;

    private int heigh;

    private int driveType;

    private int type;

    private int status;

    public String getKeyboardName() {
        return keyboardName;
    }

    public void setKeyboardName(String keyboardName) {
        this.keyboardName = keyboardName;
    }

    public String getJapaneseKeyboardName() {
        return japaneseKeyboardName;
    }

    public String getEnglishKeyboardName() {
        return englishKeyboardName;
    }

    public String getDescription() {
        return description;
    }

    public String getJapaneseDescription() {
        return japaneseDescription;
    }

    public String getEnglishDescription() {
        return englishDescription;
    }

    public String getDescriptionUrl() {
        return descriptionUrl;
    }

    public String getJapaneseDescriptionUrl() {
        return japaneseDescriptionUrl;
    }

    public String getEnglishDescriptionUrl() {
        return englishDescriptionUrl;
    }

    public String getKeboardValue() {
        return keboardValue;
    }

    public void setKeboardValue(String keboardValue) {
        this.keboardValue = keboardValue;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeigh(int heigh) {
        this.heigh = heigh;
    }

    public void setDriveType(int driveType) {
        this.driveType = driveType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
