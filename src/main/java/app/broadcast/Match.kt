package app.broadcast

/** The element type of the list that collectMatches is handed and never fills. */
class Match
