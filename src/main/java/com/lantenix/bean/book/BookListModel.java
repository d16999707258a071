/*
 * A stored book record that LiteOrm keys by bookId. Because of AssignType.BY_MYSELF, the code must
 * set bookId itself. The content list is kept as one JSON string in contentlist so that it fits a
 * single column. setContentList encodes the list with Gson and getContentList decodes it back.
 */
package com.lantenix.bean.book;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.util.List;

public class BookListModel implements Serializable {

    /**
     * The field names gradeId and typeId as constants; they must match the field names below.
     */
    public static final String GRADEID = "gradeId";
    public static final String TYPEID = "typeId";
    @PrimaryKey(AssignType.BY_MYSELF)
    public String bookId;
    public String title;
    public String typeName;
    public String organizeCode;
    public String languageFlag;
    public String createTime;
    public String typeId;
    public String gradeId;
    public String deptid;
    public String wordnums;
    public String content;
    public String contentlist;

    public void setContentList(List<String> contentList) {
        Gson gson = new Gson();
        this.contentlist = gson.toJson(contentList);
    }

    public List<String> getContentList() {
        Gson gson = new Gson();
        // Returns null while contentlist is unset. The TypeToken keeps the element type as String,
        // so the items come back as strings and not as generic objects.
        return gson.fromJson(this.contentlist, new TypeToken<List<String>>() {
        }.getType());
    }
}
