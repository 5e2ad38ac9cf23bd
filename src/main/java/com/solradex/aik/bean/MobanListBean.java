/*
 * One template item of lesson content. type says which template it is, and data carries every
 * field a template may use. DataBean holds an optional video with timed inserts and a list of
 * entries (listBean); an entry can carry a word, an image, a typed value, a 1-based answer,
 * options (optionsBean) and three items (itemBean). Keys missing from an item's JSON leave their
 * fields null. Every nested type is Serializable, so a DataBean can travel in a Bundle; the outer
 * MobanListBean is not Serializable.
 */
package com.solradex.aik.bean;

import java.io.Serializable;
import java.util.List;

public class MobanListBean {

    /**
     * Template type, one of the Constants template strings.
     */
    private String type;
    /**
     * Every template is parsed into this same DataBean shape, so the fields a given template does
     * not send stay null.
     */
    private DataBean data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * It and every type nested in it are Serializable; adding a field of a non-Serializable type
     * anywhere in this tree would make Java serialization of a DataBean fail with
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String video;
        private List<InsertsBean> inserts;
        private List<listBean> list;

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public List<InsertsBean> getInserts() {
            // null, not empty, when the JSON has no inserts key.
            return inserts;
        }

        public void setInserts(List<InsertsBean> inserts) {
            this.inserts = inserts;
        }

        public List<listBean> getList() {
            // null, not empty, when the JSON has no list key.
            return list;
        }

        public void setList(List<listBean> list) {
            this.list = list;
        }

        /**
         * Each insert carries only its time. Converting that time to seconds means splitting on
         * ':' and weighting the parts from the right: "01:05" gives 1*60+5 = 65, and "1:01:05"
         * gives 3600+60+5 = 3665.
         */
        public static class InsertsBean implements Serializable {

            /**
             * "ss", "mm:ss" or "hh:mm:ss".
             */
            private String time;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }

        /**
         * One entry of the template's list; the lower-case class name is used as it stands. Which
         * of its fields are filled depends on the template.
         */
        public static class listBean implements Serializable {

            private String word;
            /**
             * "1" 文字, otherwise value is an image URL.
             */
            private String type;
            private String value;
            private String image;
            /**
             * 1-based index of the right option.
             */
            private String answer;
            /**
             * answer counts from 1, so "2" means the second option, option2 or option_2, which is
             * index 1 in a zero-based list.
             */
            private optionsBean options;
            /**
             * Three separate fields rather than a list, so there are always exactly three slots,
             * and any of them may be null.
             */
            private itemBean item1;
            private itemBean item2;
            private itemBean item3;

            public String getWord() {
                return word;
            }

            public void setWord(String word) {
                this.word = word;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public optionsBean getOptions() {
                return options;
            }

            public void setOptions(optionsBean options) {
                this.options = options;
            }

            public itemBean getItem1() {
                return item1;
            }

            public void setItem1(itemBean item1) {
                this.item1 = item1;
            }

            public itemBean getItem2() {
                return item2;
            }

            public void setItem2(itemBean item2) {
                this.item2 = item2;
            }

            public itemBean getItem3() {
                return item3;
            }

            public void setItem3(itemBean item3) {
                this.item3 = item3;
            }
        }

        /**
         * Holds a plain word and image, plus two typed rows. For example, type1 "1" with type2 "2"
         * means value1 is read as text and value2 as an image.
         */
        public static class itemBean implements Serializable {

            private String word;
            private String image;
            /**
             * type1/value1 top row, type2/value2 bottom row; "1" 文字, "2" 图片.
             */
            private String type1;
            private String value1;
            private String type2;
            private String value2;

            public String getWord() {
                return word;
            }

            public void setWord(String word) {
                this.word = word;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getType1() {
                return type1;
            }

            public void setType1(String type1) {
                this.type1 = type1;
            }

            public String getValue1() {
                return value1;
            }

            public void setValue1(String value1) {
                this.value1 = value1;
            }

            public String getType2() {
                return type2;
            }

            public void setType2(String type2) {
                this.type2 = type2;
            }

            public String getValue2() {
                return value2;
            }

            public void setValue2(String value2) {
                this.value2 = value2;
            }
        }

        /**
         * Two parallel sets of three options: option1 to option3 are typed objects, while option_1
         * to option_3 are plain strings. Gson fills whichever set the JSON keys match, and the
         * other set stays null.
         */
        public static class optionsBean implements Serializable {

            /**
             * The names differ only by the underscore, and each maps to its own JSON key, so using
             * the wrong getter reads the set that is null.
             */
            private optionsChildBean option1;
            private optionsChildBean option2;
            private optionsChildBean option3;
            /**
             * Plain answer words, used by choose_word_from_picture.
             */
            private String option_1;
            private String option_2;
            private String option_3;

            public optionsChildBean getOption1() {
                return option1;
            }

            public void setOption1(optionsChildBean option1) {
                this.option1 = option1;
            }

            public optionsChildBean getOption2() {
                return option2;
            }

            public void setOption2(optionsChildBean option2) {
                this.option2 = option2;
            }

            public optionsChildBean getOption3() {
                return option3;
            }

            public void setOption3(optionsChildBean option3) {
                this.option3 = option3;
            }

            public String getOption_1() {
                return option_1;
            }

            public void setOption_1(String option_1) {
                this.option_1 = option_1;
            }

            public String getOption_2() {
                return option_2;
            }

            public void setOption_2(String option_2) {
                this.option_2 = option_2;
            }

            public String getOption_3() {
                return option_3;
            }

            public void setOption_3(String option_3) {
                this.option_3 = option_3;
            }
        }

        /**
         * type decides how value is read: with "2" value is loaded as an image, with "1" it is
         * shown as text.
         */
        public static class optionsChildBean implements Serializable {

            /**
             * "1" 文字, "2" 图片.
             */
            private String type;
            private String value;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
