/*
 * Holds a list of groups; each group has a name and a list of entries, and each entry has a name,
 * an image URL and a code. Both nested levels implement Parcelable, while SortBean itself does
 * not, so only the list of groups can travel in a Bundle. A group writes its name and then its
 * entries as a typed list. It reads them back in the same order, rebuilding each entry through
 * CategoryTwoArrayBean.CREATOR.
 */
package com.privivel.obrao.pay.utils.view.cll;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The floor guide's data, built by GangedRvActivity from wx/floorpoint: one group per floor
 * (name "F1"...), each holding its merchants. The groups are Parcelable because they go to
 * SortDetailFragment in its arguments.
 */
public class SortBean {

    private List<CategoryOneArrayBean> categoryOneArray;

    public List<CategoryOneArrayBean> getCategoryOneArray() {
        return categoryOneArray;
    }

    public void setCategoryOneArray(List<CategoryOneArrayBean> categoryOneArray) {
        this.categoryOneArray = categoryOneArray;
    }

    /**
     * A floor: its name and its merchants.
     */
    public static class CategoryOneArrayBean implements Parcelable {

        private String name;
        private List<CategoryTwoArrayBean> categoryTwoArray;

        public CategoryOneArrayBean() {
        }

        /**
         * The read order must mirror writeToParcel, name first and then the list; swapping either
         * side would misread the parcel. A list written as null comes back as null from
         * createTypedArrayList, so callers must allow a null categoryTwoArray.
         */
        protected CategoryOneArrayBean(Parcel in) {
            name = in.readString();
            categoryTwoArray = in.createTypedArrayList(CategoryTwoArrayBean.CREATOR);
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CategoryTwoArrayBean> getCategoryTwoArray() {
            return categoryTwoArray;
        }

        public void setCategoryTwoArray(List<CategoryTwoArrayBean> categoryTwoArray) {
            this.categoryTwoArray = categoryTwoArray;
        }

        @Override
        public int describeContents() {
            // 0 means no file descriptors are carried in the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            // Each entry is written through its own writeToParcel, so every element must be a
            // CategoryTwoArrayBean.
            dest.writeTypedList(categoryTwoArray);
        }

        /**
         * Android finds this field by reflection when unparcelling, so it must stay public, static
         * and named CREATOR.
         */
        public static final Creator<CategoryOneArrayBean> CREATOR = new Creator<CategoryOneArrayBean>() {
            @Override
            public CategoryOneArrayBean createFromParcel(Parcel in) {
                return new CategoryOneArrayBean(in);
            }

            @Override
            public CategoryOneArrayBean[] newArray(int size) {
                return new CategoryOneArrayBean[size];
            }
        };

        /**
         * A merchant on the floor: name, picture (imgsrc) and ID (cacode).
         */
        public static class CategoryTwoArrayBean implements Parcelable {

            private String name;
            private String imgsrc;
            private String cacode;

            public CategoryTwoArrayBean() {
            }

            /**
             * Reads the three strings in the order writeToParcel writes them: name, imgsrc,
             * cacode. Adding a field means changing both methods in the same position.
             */
            protected CategoryTwoArrayBean(Parcel in) {
                name = in.readString();
                imgsrc = in.readString();
                cacode = in.readString();
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImgsrc() {
                return imgsrc;
            }

            public void setImgsrc(String imgsrc) {
                this.imgsrc = imgsrc;
            }

            public String getCacode() {
                return cacode;
            }

            public void setCacode(String cacode) {
                this.cacode = cacode;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(imgsrc);
                dest.writeString(cacode);
            }

            /**
             * Used by createTypedArrayList in the outer group's parcel constructor to rebuild each
             * entry.
             */
            public static final Creator<CategoryTwoArrayBean> CREATOR = new Creator<CategoryTwoArrayBean>() {
                @Override
                public CategoryTwoArrayBean createFromParcel(Parcel in) {
                    return new CategoryTwoArrayBean(in);
                }

                @Override
                public CategoryTwoArrayBean[] newArray(int size) {
                    return new CategoryTwoArrayBean[size];
                }
            };
        }
    }
}
