/*
 * Carries one image as raw bytes with its own id and a note id, all read and written through plain
 * accessors with no checks.
 */
package com.valrebex.with.passwordaapp.darmodel;

@SuppressWarnings("ALL")
public class darImageMaster {

    private String imageId;
    private String notesId;
    /**
     * The array is stored and returned as the same reference, so edits made through either side
     * are seen by both.
     */
    private byte[] eventImage;

    public byte[] getEventImage() {
        return eventImage;
    }

    public void setEventImage(byte[] eventImage) {
        this.eventImage = eventImage;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getNotesId() {
        return notesId;
    }

    public void setNotesId(String notesId) {
        this.notesId = notesId;
    }
}
