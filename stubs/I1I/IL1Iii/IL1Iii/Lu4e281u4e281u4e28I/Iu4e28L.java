package I1I.IL1Iii.IL1Iii.Lu4e281u4e281u4e28I;

/**
 * Stand-in for greenDAO's IdentityScopeType under its renamed names (same constant names).
 */
public enum Iu4e28L {
    Session
}
