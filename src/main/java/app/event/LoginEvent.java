/*
 * Holds a login-state boolean fixed at construction and read via isLoggedIn.
 */
package app.event;

public class LoginEvent {

    private boolean loggedIn;

    public LoginEvent(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }
}
