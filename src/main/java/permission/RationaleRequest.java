package permission;

/**
 * The request held back while a rationale is shown: go on with it, or drop it.
 */
public interface RationaleRequest {

    void execute();

    void cancel();
}
