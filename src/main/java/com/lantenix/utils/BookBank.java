/*
 * Holds book lists in memory, grouped under a string key built from a type id and a grade id.
 * setBookList takes one flat list and sorts each book first by type, 0 to 7, and then by grade, 1
 * to 4. It stores the 32 resulting lists through saveBookList, and getBookList later reads them
 * back with the same two ids. The shared instance comes from getInstance, and all of these calls
 * work on that instance's single map.
 */
package com.lantenix.utils;

import com.lantenix.dailytrain.bean.BookListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The static instance is created on the first getInstance call and reused after that. The
 * constructor is public, so an instance built directly gets its own separate map.
 */
@Deprecated
public class BookBank
{
    private static BookBank mInstance;

    /**
     * Keys have the form "typeId,gradeId", for example "3,2". Each value is the list saved last
     * under that key.
     */
    private Map<String, List<BookListBean.DataBean>> bookMap;

    public BookBank()
    {
        bookMap = new HashMap<>();
    }

    public static BookBank getInstance()
    {
        if (mInstance == null)
        {
            mInstance = new BookBank();
        }

        return mInstance;
    }

    public void init()
    {

    }

    public void saveBookList(int typeId, int gradeId, List<BookListBean.DataBean> books)
    {
        // The comma keeps ids apart, so type 12 with grade 3 gives "12,3", which differs from type
        // 1 with grade 23, "1,23". put replaces any list already stored under the key and keeps a
        // reference to the caller's list object.
        String key = typeId + "," + gradeId;

        bookMap.put(key, books);
    }

    public List<BookListBean.DataBean> getBookList(int typeId, int gradeId)
    {
        String key = typeId + "," + gradeId;

        // Returns null for a pair that was never saved. After setBookList, every type from 0 to 7
        // with every grade from 1 to 4 has a list, though some may be empty.
        return bookMap.get(key);
    }

    public void setBookList(List<BookListBean.DataBean> books)
    {
        // Clearing first means no key from an earlier call survives unless it is written again
        // below.
        bookMap.clear();

        List<BookListBean.DataBean> type0_books = new ArrayList<>();
        List<BookListBean.DataBean> type1_books = new ArrayList<>();
        List<BookListBean.DataBean> type2_books = new ArrayList<>();
        List<BookListBean.DataBean> type3_books = new ArrayList<>();
        List<BookListBean.DataBean> type4_books = new ArrayList<>();
        List<BookListBean.DataBean> type5_books = new ArrayList<>();
        List<BookListBean.DataBean> type6_books = new ArrayList<>();
        List<BookListBean.DataBean> type7_books = new ArrayList<>();

        // The first pass buckets books by their parsed type id, so "3" goes into type3_books. Any
        // id outside 0 to 7 hits default and the book is dropped. A non-numeric id throws
        // NumberFormatException out of this method, and because the map was already cleared it is
        // then left empty.
        for (int i = 0; i < books.size(); i++)
        {
            switch (Integer.parseInt(books.get(i).getTypeId()))
            {
                case 0:
                    type0_books.add(books.get(i));
                    break;

                case 1:
                    type1_books.add(books.get(i));
                    break;

                case 2:
                    type2_books.add(books.get(i));
                    break;

                case 3:
                    type3_books.add(books.get(i));
                    break;

                case 4:
                    type4_books.add(books.get(i));
                    break;

                case 5:
                    type5_books.add(books.get(i));
                    break;

                case 6:
                    type6_books.add(books.get(i));
                    break;

                case 7:
                    type7_books.add(books.get(i));
                    break;

                default:
                    break;
            }
        }

        List<BookListBean.DataBean> type0_g1_books = new ArrayList<>();
        List<BookListBean.DataBean> type0_g2_books = new ArrayList<>();
        List<BookListBean.DataBean> type0_g3_books = new ArrayList<>();
        List<BookListBean.DataBean> type0_g4_books = new ArrayList<>();

        // The second pass splits the type 0 books by grade. Grades 1 to 4 each get a list and any
        // other grade is dropped. For example, type "0" books with grades "1", "4" and "4" yield
        // lists of one, zero, zero and two books.
        for (int i = 0; i < type0_books.size(); i++)
        {
            switch (Integer.parseInt(type0_books.get(i).getGradeId()))
            {
                case 1:
                    type0_g1_books.add(type0_books.get(i));
                    break;

                case 2:
                    type0_g2_books.add(type0_books.get(i));
                    break;

                case 3:
                    type0_g3_books.add(type0_books.get(i));
                    break;

                case 4:
                    type0_g4_books.add(type0_books.get(i));
                    break;

                default:
                    break;
            }
        }

        // All four grade lists are saved even when they are empty, so getBookList(0, 2) returns an
        // empty list rather than null.
        saveBookList(0, 1, type0_g1_books);
        saveBookList(0, 2, type0_g2_books);
        saveBookList(0, 3, type0_g3_books);
        saveBookList(0, 4, type0_g4_books);

        List<BookListBean.DataBean> type1_g1_books = new ArrayList<>();
        List<BookListBean.DataBean> type1_g2_books = new ArrayList<>();
        List<BookListBean.DataBean> type1_g3_books = new ArrayList<>();
        List<BookListBean.DataBean> type1_g4_books = new ArrayList<>();

        // Same grade split as for type 0. A non-numeric grade id throws here after type 0's four
        // lists are already saved, which leaves the map partly filled.
        for (int i = 0; i < type1_books.size(); i++)
        {
            switch (Integer.parseInt(type1_books.get(i).getGradeId()))
            {
                case 1:
                    type1_g1_books.add(type1_books.get(i));
                    break;

                case 2:
                    type1_g2_books.add(type1_books.get(i));
                    break;

                case 3:
                    type1_g3_books.add(type1_books.get(i));
                    break;

                case 4:
                    type1_g4_books.add(type1_books.get(i));
                    break;

                default:
                    break;
            }
        }

        // Writes the keys "1,1" through "1,4".
        saveBookList(1, 1, type1_g1_books);
        saveBookList(1, 2, type1_g2_books);
        saveBookList(1, 3, type1_g3_books);
        saveBookList(1, 4, type1_g4_books);

        List<BookListBean.DataBean> type2_g1_books = new ArrayList<>();
        List<BookListBean.DataBean> type2_g2_books = new ArrayList<>();
        List<BookListBean.DataBean> type2_g3_books = new ArrayList<>();
        List<BookListBean.DataBean> type2_g4_books = new ArrayList<>();

        // Type 2 follows the same pattern. A book whose grade is "0" or "5" is in type2_books but
        // reaches none of these four lists.
        for (int i = 0; i < type2_books.size(); i++)
        {
            switch (Integer.parseInt(type2_books.get(i).getGradeId()))
            {
                case 1:
                    type2_g1_books.add(type2_books.get(i));
                    break;

                case 2:
                    type2_g2_books.add(type2_books.get(i));
                    break;

                case 3:
                    type2_g3_books.add(type2_books.get(i));
                    break;

                case 4:
                    type2_g4_books.add(type2_books.get(i));
                    break;

                default:
                    break;
            }
        }

        saveBookList(2, 1, type2_g1_books);
        saveBookList(2, 2, type2_g2_books);
        saveBookList(2, 3, type2_g3_books);
        saveBookList(2, 4, type2_g4_books);

        List<BookListBean.DataBean> type3_g1_books = new ArrayList<>();
        List<BookListBean.DataBean> type3_g2_books = new ArrayList<>();
        List<BookListBean.DataBean> type3_g3_books = new ArrayList<>();
        List<BookListBean.DataBean> type3_g4_books = new ArrayList<>();

        // Type 3 split. Both passes append in index order, so books keep their input order inside
        // each grade list.
        for (int i = 0; i < type3_books.size(); i++)
        {
            switch (Integer.parseInt(type3_books.get(i).getGradeId()))
            {
                case 1:
                    type3_g1_books.add(type3_books.get(i));
                    break;

                case 2:
                    type3_g2_books.add(type3_books.get(i));
                    break;

                case 3:
                    type3_g3_books.add(type3_books.get(i));
                    break;

                case 4:
                    type3_g4_books.add(type3_books.get(i));
                    break;

                default:
                    break;
            }
        }

        saveBookList(3, 1, type3_g1_books);
        saveBookList(3, 2, type3_g2_books);
        saveBookList(3, 3, type3_g3_books);
        saveBookList(3, 4, type3_g4_books);

        List<BookListBean.DataBean> type4_g1_books = new ArrayList<>();
        List<BookListBean.DataBean> type4_g2_books = new ArrayList<>();
        List<BookListBean.DataBean> type4_g3_books = new ArrayList<>();
        List<BookListBean.DataBean> type4_g4_books = new ArrayList<>();

        // Type 4 split. Only references are added, so each stored list holds the same DataBean
        // objects as the caller's list, not copies.
        for (int i = 0; i < type4_books.size(); i++)
        {
            switch (Integer.parseInt(type4_books.get(i).getGradeId()))
            {
                case 1:
                    type4_g1_books.add(type4_books.get(i));
                    break;

                case 2:
                    type4_g2_books.add(type4_books.get(i));
                    break;

                case 3:
                    type4_g3_books.add(type4_books.get(i));
                    break;

                case 4:
                    type4_g4_books.add(type4_books.get(i));
                    break;

                default:
                    break;
            }
        }

        saveBookList(4, 1, type4_g1_books);
        saveBookList(4, 2, type4_g2_books);
        saveBookList(4, 3, type4_g3_books);
        saveBookList(4, 4, type4_g4_books);

        List<BookListBean.DataBean> type5_g1_books = new ArrayList<>();
        List<BookListBean.DataBean> type5_g2_books = new ArrayList<>();
        List<BookListBean.DataBean> type5_g3_books = new ArrayList<>();
        List<BookListBean.DataBean> type5_g4_books = new ArrayList<>();

        // Type 5 split. If type5_books is empty the loop is skipped, and four empty lists are
        // still saved below.
        for (int i = 0; i < type5_books.size(); i++)
        {
            switch (Integer.parseInt(type5_books.get(i).getGradeId()))
            {
                case 1:
                    type5_g1_books.add(type5_books.get(i));
                    break;

                case 2:
                    type5_g2_books.add(type5_books.get(i));
                    break;

                case 3:
                    type5_g3_books.add(type5_books.get(i));
                    break;

                case 4:
                    type5_g4_books.add(type5_books.get(i));
                    break;

                default:
                    break;
            }
        }

        saveBookList(5, 1, type5_g1_books);
        saveBookList(5, 2, type5_g2_books);
        saveBookList(5, 3, type5_g3_books);
        saveBookList(5, 4, type5_g4_books);

        List<BookListBean.DataBean> type6_g1_books = new ArrayList<>();
        List<BookListBean.DataBean> type6_g2_books = new ArrayList<>();
        List<BookListBean.DataBean> type6_g3_books = new ArrayList<>();
        List<BookListBean.DataBean> type6_g4_books = new ArrayList<>();

        // Type 6 split. Each book's grade is parsed only here, after its type was parsed in the
        // first pass.
        for (int i = 0; i < type6_books.size(); i++)
        {
            switch (Integer.parseInt(type6_books.get(i).getGradeId()))
            {
                case 1:
                    type6_g1_books.add(type6_books.get(i));
                    break;

                case 2:
                    type6_g2_books.add(type6_books.get(i));
                    break;

                case 3:
                    type6_g3_books.add(type6_books.get(i));
                    break;

                case 4:
                    type6_g4_books.add(type6_books.get(i));
                    break;

                default:
                    break;
            }
        }

        saveBookList(6, 1, type6_g1_books);
        saveBookList(6, 2, type6_g2_books);
        saveBookList(6, 3, type6_g3_books);
        saveBookList(6, 4, type6_g4_books);

        List<BookListBean.DataBean> type7_g1_books = new ArrayList<>();
        List<BookListBean.DataBean> type7_g2_books = new ArrayList<>();
        List<BookListBean.DataBean> type7_g3_books = new ArrayList<>();
        List<BookListBean.DataBean> type7_g4_books = new ArrayList<>();

        // Type 7 is the last type handled, so once its four lists are saved the map holds exactly
        // 32 keys, "0,1" through "7,4".
        for (int i = 0; i < type7_books.size(); i++)
        {
            switch (Integer.parseInt(type7_books.get(i).getGradeId()))
            {
                case 1:
                    type7_g1_books.add(type7_books.get(i));
                    break;

                case 2:
                    type7_g2_books.add(type7_books.get(i));
                    break;

                case 3:
                    type7_g3_books.add(type7_books.get(i));
                    break;

                case 4:
                    type7_g4_books.add(type7_books.get(i));
                    break;

                default:
                    break;
            }
        }

        saveBookList(7, 1, type7_g1_books);
        saveBookList(7, 2, type7_g2_books);
        saveBookList(7, 3, type7_g3_books);
        saveBookList(7, 4, type7_g4_books);
    }
}
