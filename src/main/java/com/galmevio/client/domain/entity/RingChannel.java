package com.galmevio.client.domain.entity;

import java.io.Serializable;

/**
 * A ring channel of the channel lists; the app reads none of its fields.
 */
public class RingChannel implements Serializable {
}
