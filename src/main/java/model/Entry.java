/*
 * Holds four strings, read from the catalogue or made from a folder name. extra holds the
 * archive's path, and getFolderName takes from it the folder the dictionary lives in.
 */
package model;

import java.io.Serializable;

/**
 * One dictionary of the catalogue: its name, its language code, a line about its corpus and the
 * address of its archive.
 */
public class Entry implements Serializable {
    public String word;
    public String translation;
    public String example;
    public String extra;

    public Entry(String word, String translation, String example, String extra) {
        this.word = word;
        this.translation = translation;
        this.example = example;
        this.extra = extra;
    }

    /**
     * The archive's file name up to its first dot: ".../en-fr.txt.zip" gives "en-fr", the folder
     * that the download unpacks into.
     */
    public String getFolderName() {
        // split drops trailing empty strings, so a/b/en-fr.zip/ still gives en-fr. A name with no
        // dot comes back whole.
        String[] parts = extra.split("/");
        return parts[parts.length - 1].split("\\.")[0];
    }
}
