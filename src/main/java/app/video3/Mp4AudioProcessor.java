/*
 * Single-method contract: read from path, write to toSave, and return whether it succeeded.
 */
package app.video3;

public interface Mp4AudioProcessor {
	boolean mergeAudio(String path, String toSave, boolean isMp4);
}
