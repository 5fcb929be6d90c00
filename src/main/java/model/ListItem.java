/*
 * A plain holder of one pair. readItem sets number to the requested index, word from the first
 * text file and meaning from the second.
 */
package model;

/**
 * One sentence pair: its number in the dictionary and its two texts.
 */
public class ListItem {
    public int number;
    public String word;
    public String meaning;

    public ListItem(int number, String word, String meaning) {
        this.number = number;
        this.word = word;
        this.meaning = meaning;
    }
}
