package y1

/** The element type of the list that collectMatches is handed and never fills. */
class e_2
