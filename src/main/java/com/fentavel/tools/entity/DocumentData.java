/*
 * Plain holder for one document's id, size, name, content Uri, date and type, each filled once by
 * the constructor and public for direct reads.
 */
package com.fentavel.tools.entity;

import android.net.Uri;

public class DocumentData {

    public String  id;
    public long  size;
    public String  name;
    public Uri  uri;
    public long  date;
    public String  type;
    public DocumentData(String  id, long size, String name, Uri uri, long  date, String type) {
        this.id = id;
        this.size =size;
        this.name =name;
        this.uri =uri;
        this.date = date;
        this.type = type;
    }

}
