/*
 * Holds four strings describing a command: its value, url, text and type. Each has a plain getter
 * and setter, and nothing is checked or defaulted, so an unset field reads as null.
 */
package renren.frame.com.yjt.urgency.entity;

public class CommandBean{
    /**
     * Accessors keep each field's exact spelling, so command_url pairs with getCommand_url and
     * setCommand_url.
     */
    private String command;
    private String command_url;
    private String command_text;

    private String command_type;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getCommand_url() {
        return command_url;
    }

    public void setCommand_url(String command_url) {
        this.command_url = command_url;
    }

    public String getCommand_text() {
        return command_text;
    }

    public void setCommand_text(String command_text) {
        this.command_text = command_text;
    }

    public String getCommand_type() {
        return command_type;
    }

    public void setCommand_type(String command_type) {
        this.command_type = command_type;
    }
}
