/*
 * Keeps eight lists of Entity objects in static memory: bwllist and tempsmlist0 through
 * tempsmlist6, where a string sm from "0" to "6" picks one of the seven. gettemplist fills the
 * lists from JSON read through PreferenceHelper. Each save or delete edits one list in place, then
 * writes that whole list back as JSON under the key it is read from. New entities get an id made
 * from the current time and go to the front of their list, while entities that already have an id
 * update the stored copy field by field. Lookups scan the lists by id, and three checks match text
 * against email, phone and URL patterns.
 */
package com.selvito.mmzs.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All members are static, so every caller in the process sees and changes the same lists.
 */
public class StaticMe {

    /**
     * Stored under the key "bwllist"; entries added through savebwl are inserted at index 0, so
     * they appear newest first.
     */
    public static List<Entity> bwllist = new ArrayList<>();

    /**
     * Linear scan that returns the first entity whose id equals the given one, or null if none
     * does or the list is empty. Every stored entity needs a non-null id because equals is called
     * on it. The result is the stored object itself, so changes to it show in bwllist.
     */
    public static Entity getBwl(String id) {
        for (int i = 0; i < bwllist.size(); i++) {

            Entity entity = bwllist.get(i);
            if (entity.getId().equals(id)) {
                return entity;
            }
        }
        return null;

    }

    /**
     * A null or empty id marks a new entity, and any other id is treated as an update to an
     * existing entry.
     */
    public static void savebwl(Context context, Entity entity) {

        if (entity.getId() == null || entity.getId().equals("")) {
            // The pattern yields 17 digits: 4 for the year, 2 each for month, day, hour, minute
            // and second, and 3 for milliseconds. Ids stay distinct only while no two new entities
            // are saved in the same millisecond.
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            entity.setId(sDateFormat.format(new Date()));
            // Inserting at index 0 keeps the newest entry first; the id is set on the caller's
            // object, which then lives in the list.
            bwllist.add(0,entity);
        }else {
            // Copies bk, name and acc onto the stored object instead of replacing it, so
            // references held elsewhere see the change. Every entry with the same id is updated,
            // and an id with no match changes nothing, though the list is still written.
            for (int i = 0; i < bwllist.size(); i++) {
                Entity bwl = bwllist.get(i);
                if (entity.getId().equals(bwl.getId())) {
                    bwllist.get(i).setBk(entity.getBk());
                    bwllist.get(i).setName(entity.getName());
                    bwllist.get(i).setAcc(entity.getAcc());
                }
            }
        }
        // Writes the entire list rather than just the changed entry. If gettemplist has not loaded
        // the list first, earlier stored entries are not in memory and this write leaves them out.
        PreferenceHelper.write(context, "bwllist", new Gson().toJson(bwllist));

    }

    /**
     * Seven parallel lists, each persisted under a key equal to its own field name.
     */
    public static List<Entity> tempsmlist0 = new ArrayList<>();
    public static List<Entity> tempsmlist1 = new ArrayList<>();
    public static List<Entity> tempsmlist2 = new ArrayList<>();
    public static List<Entity> tempsmlist3 = new ArrayList<>();
    public static List<Entity> tempsmlist4 = new ArrayList<>();
    public static List<Entity> tempsmlist5 = new ArrayList<>();
    public static List<Entity> tempsmlist6 = new ArrayList<>();

    public static Integer sdt = 0;

    /**
     * Concatenates the seven lists in order 0 to 6 into a new list, so the scan leaves the
     * originals alone, and returns the first entity with a matching id. When an id appears in
     * several lists, the lower-numbered list wins. bwllist is not searched, and null means no
     * match.
     */
    public static Entity getid(String id) {
        List<Entity> tempsmlist = new ArrayList<>();
        tempsmlist.addAll(tempsmlist0);
        tempsmlist.addAll(tempsmlist1);
        tempsmlist.addAll(tempsmlist2);
        tempsmlist.addAll(tempsmlist3);
        tempsmlist.addAll(tempsmlist4);
        tempsmlist.addAll(tempsmlist5);
        tempsmlist.addAll(tempsmlist6);
        for (int i = 0; i < tempsmlist.size(); i++) {
            Entity entity = tempsmlist.get(i);
            if (entity.getId().equals(id)) {
                return entity;
            }
        }
        return null;

    }

    /**
     * position is an index into bwllist as it stands now, and later entries shift down by one. An
     * index outside 0..size-1 throws IndexOutOfBoundsException before anything is written.
     */
    public static void delbwl(Context context, int position) {
        bwllist.remove(position);
        PreferenceHelper.write(context, "bwllist", new Gson().toJson(bwllist));
    }

    /**
     * sm must be one of "0" to "6". Any other value falls through every branch, so nothing is
     * removed or written, and a null sm throws on equals.
     */
    public static void deltempsmlist(Context context, String sm, int position) {
        if (sm.equals("0")) {
            tempsmlist0.remove(position);
            PreferenceHelper.write(context, "tempsmlist0", new Gson().toJson(tempsmlist0));
        } else if (sm.equals("1")) {
            tempsmlist1.remove(position);
            PreferenceHelper.write(context, "tempsmlist1", new Gson().toJson(tempsmlist1));
        } else if (sm.equals("2")) {
            tempsmlist2.remove(position);
            PreferenceHelper.write(context, "tempsmlist2", new Gson().toJson(tempsmlist2));
        } else if (sm.equals("3")) {
            tempsmlist3.remove(position);
            PreferenceHelper.write(context, "tempsmlist3", new Gson().toJson(tempsmlist3));
        } else if (sm.equals("4")) {
            tempsmlist4.remove(position);
            PreferenceHelper.write(context, "tempsmlist4", new Gson().toJson(tempsmlist4));
        } else if (sm.equals("5")) {
            tempsmlist5.remove(position);
            PreferenceHelper.write(context, "tempsmlist5", new Gson().toJson(tempsmlist5));
        } else if (sm.equals("6")) {
            tempsmlist6.remove(position);
            PreferenceHelper.write(context, "tempsmlist6", new Gson().toJson(tempsmlist6));
        }

    }

    /**
     * Applies the same add-or-update rule as savebwl to the list sm selects, except that updates
     * also copy paw and type. Example: sm "3" with an empty id gets a time-based id, goes to index
     * 0 of tempsmlist3, and that list is written under "tempsmlist3". An sm outside "0" to "6"
     * does nothing.
     */
    public static void savetemplist(Context context, String sm, Entity entity) {
        if (sm.equals("0")) {

            if (entity.getId() == null || entity.getId().equals("")) {
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                entity.setId(sDateFormat.format(new Date()));
                tempsmlist0.add(0,entity);
            }
            else {
                for (int i = 0; i < tempsmlist0.size(); i++) {
                    Entity stored = tempsmlist0.get(i);
                    if (stored.getId().equals(entity.getId())) {
                        tempsmlist0.get(i).setPaw(entity.getPaw());
                        tempsmlist0.get(i).setBk(entity.getBk());
                        tempsmlist0.get(i).setType(entity.getType());
                        tempsmlist0.get(i).setName(entity.getName());
                        tempsmlist0.get(i).setAcc(entity.getAcc());
                    }
                }
            }

            PreferenceHelper.write(context, "tempsmlist0", new Gson().toJson(tempsmlist0));
        } else if (sm.equals("1")) {
            if (entity.getId() == null || entity.getId().equals("")) {
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                entity.setId(sDateFormat.format(new Date()));
                tempsmlist1.add(0,entity);
            }
            else {
                for (int i = 0; i < tempsmlist1.size(); i++) {
                    Entity stored = tempsmlist1.get(i);
                    if (stored.getId().equals(entity.getId())) {
                        tempsmlist1.get(i).setPaw(entity.getPaw());
                        tempsmlist1.get(i).setBk(entity.getBk());
                        tempsmlist1.get(i).setType(entity.getType());
                        tempsmlist1.get(i).setName(entity.getName());
                        tempsmlist1.get(i).setAcc(entity.getAcc());
                    }
                }
            }


            PreferenceHelper.write(context, "tempsmlist1", new Gson().toJson(tempsmlist1));
        } else if (sm.equals("2")) {
            if (entity.getId() == null || entity.getId().equals("")) {
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                entity.setId(sDateFormat.format(new Date()));
                tempsmlist2.add(0,entity);
            }
            else {
                for (int i = 0; i < tempsmlist2.size(); i++) {
                    Entity stored = tempsmlist2.get(i);
                    if (stored.getId().equals(entity.getId())) {
                        tempsmlist2.get(i).setPaw(entity.getPaw());
                        tempsmlist2.get(i).setBk(entity.getBk());
                        tempsmlist2.get(i).setType(entity.getType());
                        tempsmlist2.get(i).setName(entity.getName());
                        tempsmlist2.get(i).setAcc(entity.getAcc());
                    }
                }
            }


            PreferenceHelper.write(context, "tempsmlist2", new Gson().toJson(tempsmlist2));
        } else if (sm.equals("3")) {
            if (entity.getId() == null || entity.getId().equals("")) {
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                entity.setId(sDateFormat.format(new Date()));
                tempsmlist3.add(0,entity);
            }
            else {
                for (int i = 0; i < tempsmlist3.size(); i++) {
                    Entity stored = tempsmlist3.get(i);
                    if (stored.getId().equals(entity.getId())) {
                        tempsmlist3.get(i).setPaw(entity.getPaw());
                        tempsmlist3.get(i).setBk(entity.getBk());
                        tempsmlist3.get(i).setType(entity.getType());
                        tempsmlist3.get(i).setName(entity.getName());
                        tempsmlist3.get(i).setAcc(entity.getAcc());
                    }
                }
            }


            PreferenceHelper.write(context, "tempsmlist3", new Gson().toJson(tempsmlist3));
        } else if (sm.equals("4")) {
            if (entity.getId() == null || entity.getId().equals("")) {
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                entity.setId(sDateFormat.format(new Date()));
                tempsmlist4.add(0,entity);
            }
            else {
                for (int i = 0; i < tempsmlist4.size(); i++) {
                    Entity stored = tempsmlist4.get(i);
                    if (stored.getId().equals(entity.getId())) {
                        tempsmlist4.get(i).setPaw(entity.getPaw());
                        tempsmlist4.get(i).setBk(entity.getBk());
                        tempsmlist4.get(i).setType(entity.getType());
                        tempsmlist4.get(i).setName(entity.getName());
                        tempsmlist4.get(i).setAcc(entity.getAcc());
                    }
                }
            }


            PreferenceHelper.write(context, "tempsmlist4", new Gson().toJson(tempsmlist4));
        } else if (sm.equals("5")) {
            if (entity.getId() == null || entity.getId().equals("")) {
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                entity.setId(sDateFormat.format(new Date()));
                tempsmlist5.add(0,entity);
            }
            else {
                for (int i = 0; i < tempsmlist5.size(); i++) {
                    Entity stored = tempsmlist5.get(i);
                    if (stored.getId().equals(entity.getId())) {
                        tempsmlist5.get(i).setPaw(entity.getPaw());
                        tempsmlist5.get(i).setBk(entity.getBk());
                        tempsmlist5.get(i).setType(entity.getType());
                        tempsmlist5.get(i).setName(entity.getName());
                        tempsmlist5.get(i).setAcc(entity.getAcc());
                    }
                }
            }


            PreferenceHelper.write(context, "tempsmlist5", new Gson().toJson(tempsmlist5));
        } else if (sm.equals("6")) {
            if (entity.getId() == null || entity.getId().equals("")) {
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                entity.setId(sDateFormat.format(new Date()));
                tempsmlist6.add(0,entity);
            }
            else {
                for (int i = 0; i < tempsmlist6.size(); i++) {
                    Entity stored = tempsmlist6.get(i);
                    if (stored.getId().equals(entity.getId())) {
                        tempsmlist6.get(i).setPaw(entity.getPaw());
                        tempsmlist6.get(i).setBk(entity.getBk());
                        tempsmlist6.get(i).setType(entity.getType());
                        tempsmlist6.get(i).setName(entity.getName());
                        tempsmlist6.get(i).setAcc(entity.getAcc());
                    }
                }
            }


            PreferenceHelper.write(context, "tempsmlist6", new Gson().toJson(tempsmlist6));
        }

    }


    /**
     * Loads all eight lists. It needs to run before the save and delete methods, since those
     * serialize only what is in memory.
     */
    public static void gettemplist(Context context) {

        String tempsmlist0tx = PreferenceHelper.readString(context, "tempsmlist0", "");
        // A missing key returns the default "", and any text of length 0 or 1 after trimming
        // leaves the in-memory list unchanged. "[]" passes the check and empties the list.
        if (tempsmlist0tx.trim().length() > 1) {
            // Clearing first makes a second call replace the entries rather than append
            // duplicates. If the JSON is malformed, Gson throws after this clear has already
            // emptied the list.
            tempsmlist0.clear();
            // The anonymous TypeToken subclass carries the generic type List<Entity>, so Gson
            // builds Entity objects rather than maps.
            List<Entity> list = new Gson().fromJson(tempsmlist0tx, new TypeToken<List<Entity>>() {
            }.getType());
            tempsmlist0.addAll(list);
        }

        String tempsmlist1tx = PreferenceHelper.readString(context, "tempsmlist1", "");
        if (tempsmlist1tx.trim().length() > 1) {
            tempsmlist1.clear();
            List<Entity> list = new Gson().fromJson(tempsmlist1tx, new TypeToken<List<Entity>>() {
            }.getType());
            tempsmlist1.addAll(list);
        }
        String tempsmlist2tx = PreferenceHelper.readString(context, "tempsmlist2", "");

        if (tempsmlist2tx.trim().length() > 1) {
            tempsmlist2.clear();
            List<Entity> list = new Gson().fromJson(tempsmlist2tx, new TypeToken<List<Entity>>() {
            }.getType());
            tempsmlist2.addAll(list);
        }
        String tempsmlist3tx = PreferenceHelper.readString(context, "tempsmlist3", "");
        if (tempsmlist3tx.trim().length() > 1) {
            tempsmlist3.clear();
            List<Entity> list = new Gson().fromJson(tempsmlist3tx, new TypeToken<List<Entity>>() {
            }.getType());
            tempsmlist3.addAll(list);
        }
        String tempsmlist4tx = PreferenceHelper.readString(context, "tempsmlist4", "");

        if (tempsmlist4tx.trim().length() > 1) {
            tempsmlist4.clear();
            List<Entity> list = new Gson().fromJson(tempsmlist4tx, new TypeToken<List<Entity>>() {
            }.getType());
            tempsmlist4.addAll(list);
        }

        String tempsmlist5tx = PreferenceHelper.readString(context, "tempsmlist5", "");

        if (tempsmlist5tx.trim().length() > 1) {
            tempsmlist5.clear();
            List<Entity> list = new Gson().fromJson(tempsmlist5tx, new TypeToken<List<Entity>>() {
            }.getType());
            tempsmlist5.addAll(list);
        }

        String tempsmlist6tx = PreferenceHelper.readString(context, "tempsmlist6", "");

        if (tempsmlist6tx.trim().length() > 1) {
            tempsmlist6.clear();
            List<Entity> list = new Gson().fromJson(tempsmlist6tx, new TypeToken<List<Entity>>() {
            }.getType());
            tempsmlist6.addAll(list);
        }


        // bwllist follows the same length check and clear-then-fill rule as the seven temporary
        // lists.
        String bwllistTemp = PreferenceHelper.readString(context, "bwllist", "");
        if (bwllistTemp.trim().length() > 1) {
            bwllist.clear();
            List<Entity> list = new Gson().fromJson(bwllistTemp, new TypeToken<List<Entity>>() {
            }.getType());
            bwllist.addAll(list);
        }

    }

    /**
     * Counts entries across the seven temporary lists only; bwllist is not included. Example:
     * sizes 2, 0, 1, 0, 0, 3, 0 give 6.
     */
    public static int getcount() {
        return tempsmlist0.size() + tempsmlist1.size() + tempsmlist2.size() + tempsmlist3.size()
                + tempsmlist4.size() + tempsmlist5.size() + tempsmlist6.size();
    }


    // 判断是否是正确的邮箱
    public static boolean isemail(String emailaddress) {
        // The top-level domain must be letters only and at least two characters long. The whole
        // string must match, so surrounding spaces make it fail. The name before the at-sign takes
        // at least two characters, and each separator stands between letters or digits, so no
        // part of it can be matched in two ways.
        Pattern regex1 = Pattern
                .compile("^(?![a-z0-9A-Z]@)[a-z0-9A-Z]+([-|\\.][a-z0-9A-Z]+)*@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
        Matcher matcher = regex1.matcher(emailaddress);
        // Example: "ab.cd@x-y.com" passes, while "ab@mail" fails because at least one label ending
        // in a dot must come before the letters-only ending.
        return matcher.matches();
    }

    public static boolean isPhoneNumber(String phone) {
        // Accepts a three-character prefix from the listed branches followed by exactly eight
        // digits, with no spaces, plus sign or country code. Example: "13812345678" is 138 plus
        // eight digits and matches, while "12012345678" fails because no branch starts with 12. A
        // null phone throws NullPointerException.
        String rex = "^(13\\d|14[5-9]|15[0-3,5-9]|16[6]|17[0-8]|18\\d|19[0-3,5-9])\\d{8}$";
        return phone.matches(rex);
    }

    public static boolean isurl(String url) {
        String pattern = "^(https?://)?([\\w.-]+)\\.([a-zA-Z]{2,})(:[0-9]+)?(/.*)?$";
        Pattern r = Pattern.compile(pattern);
        Matcher matcher = r.matcher(url);
        return matcher.matches();

    }

}
