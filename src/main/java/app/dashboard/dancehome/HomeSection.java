package app.dashboard.dancehome;

/**
 * Marker type with no members; nothing in these files implements or checks it.
 */
public interface HomeSection{}
