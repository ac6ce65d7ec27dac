/*
 * Describes one material entry by id, name, description and an integer type, plus a list of files,
 * each given by id, name and path.
 */
package com.selritor.fundamental.bean;

import java.util.List;

public class DatabaseBean {

    public String id;
    public String materialDesc;
    public String materialName;
    public int type;
    public List<FilesBean> files;

    public static class FilesBean {

        public int id;
        public String name;
        public String path;
    }
}
