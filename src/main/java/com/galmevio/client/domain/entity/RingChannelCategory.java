package com.galmevio.client.domain.entity;

import java.io.Serializable;

/**
 * A ring channel category; the app reads none of its fields.
 */
public class RingChannelCategory implements Serializable {
}
