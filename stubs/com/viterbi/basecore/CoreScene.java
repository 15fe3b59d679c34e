package com.viterbi.basecore;

/**
 * Stand-in for the vendor ad SDK's scene tags.
 */
public enum CoreScene {
    HOME
}
