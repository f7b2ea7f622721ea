/*
 * Plain mutable record for a folder entry: a path, a cover image, a display name and a total-item
 * value, all kept as strings. The fields are public and also reachable through getters and
 * setters. The empty constructor leaves every field null until a setter or direct assignment fills
 * it.
 */
package app.media.model;

public class Folder {
    public String FolderPath,FolderImage;
    public String  Foldername,TotalItem ;

    public Folder() {

    }

    public String getFolderImage() {
        return FolderImage;
    }

    public String getFolderPath() {
        return FolderPath;
    }

    public String getFoldername() {
        return Foldername;
    }

    public String getTotalItem() {
        return TotalItem;
    }

    public void setFolderImage(String folderImage) {
        FolderImage = folderImage;
    }

    public void setFolderPath(String folderPath) {
        FolderPath = folderPath;
    }

    public void setFoldername(String foldername) {
        Foldername = foldername;
    }

    public void setTotalItem(String totalItem) {
        TotalItem = totalItem;
    }



}
