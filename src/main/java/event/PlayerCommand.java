package event;

/**
 * A command for the ring player service: the action (such as "player_play") and the address of
 * the audio it concerns.
 */
public class PlayerCommand {

    private final String action;
    private final String url;

    public PlayerCommand(String action, String url) {
        this.action = action;
        this.url = url;
    }

    public String getAction() {
        return action;
    }

    public String getUrl() {
        return url;
    }
}
