/*
 * Mutable holder with no behaviour. DatabaseAccess creates one per row, and QuoteListAdapter shows
 * its header.
 */
package com.norvirel.diwali_greetings;

/**
 * One message of the database; header holds its text.
 */
public class DataHelper {
    public String header;
}
