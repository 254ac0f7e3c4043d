/*
 * Pairs a success flag with a message string. toString wraps msg in single quotes, so a message x
 * shows as msg='x' and a null one as msg='null'.
 */
package app.event;

public class SetVrbtResultEvent {

    private boolean successed;
    private String msg;

    public SetVrbtResultEvent(boolean successed, String msg) {
        this.successed = successed;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccessed() {
        return successed;
    }

    @Override
    public String toString() {
        return "SetVrbtResultEvent{" +
                "successed=" + successed +
                ", msg='" + msg + '\'' +
                '}';
    }
}
