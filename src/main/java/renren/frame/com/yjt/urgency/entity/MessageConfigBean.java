/*
 * Carries three strings, an id plus a push message image value and a push message voice value,
 * through plain getters and setters with no checks, so each stays null until set.
 */
package renren.frame.com.yjt.urgency.entity;

public class MessageConfigBean {
    private String id;
    private String push_message_image;
    private String push_message_voice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPush_message_voice() {
        return push_message_voice;
    }

    public void setPush_message_voice(String push_message_voice) {
        this.push_message_voice = push_message_voice;
    }

    public String getPush_message_image() {
        return push_message_image;
    }

    public void setPush_message_image(String push_message_image) {
        this.push_message_image = push_message_image;
    }
}
