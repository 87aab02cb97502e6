/*
 * Carries nine string fields that link a push message id to a user id, along with a read flag,
 * read and push dates, and the user's name, nickname and phone. Every field, the dates and the
 * flag included, is a plain String, so no format or allowed value is enforced here. Accessors
 * store and return values unchanged, and unset fields read as null.
 */
package renren.frame.com.yjt.urgency.entity;

public class MessageRefBean {

        private String id;
        private String push_message_id;
        private String user_id;
        /**
         * The read flag is text, not a boolean, so whatever values callers put here pass through
         * unchecked.
         */
        private String read_flag;
        private String read_date;
        private String push_date;
        /**
         * user_uname, user_nickname and user_phone are separate strings next to user_id; setting
         * user_id does not fill them.
         */
        private String user_uname;
        private String user_nickname;
        private String user_phone;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPush_message_id() {
            return push_message_id;
        }

        public void setPush_message_id(String push_message_id) {
            this.push_message_id = push_message_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getRead_flag() {
            return read_flag;
        }

        public void setRead_flag(String read_flag) {
            this.read_flag = read_flag;
        }

        public String getRead_date() {
            return read_date;
        }

        public void setRead_date(String read_date) {
            this.read_date = read_date;
        }

        public String getPush_date() {
            return push_date;
        }

        public void setPush_date(String push_date) {
            this.push_date = push_date;
        }

        public String getUser_uname() {
            return user_uname;
        }

        public void setUser_uname(String user_uname) {
            this.user_uname = user_uname;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public void setUser_phone(String user_phone) {
            this.user_phone = user_phone;
        }

}
