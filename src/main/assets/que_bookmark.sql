-- Source of que_bookmark.db, the bookmarked quiz questions (empty when installed).
-- Rebuild: sqlite3 que_bookmark.db < que_bookmark.sql
CREATE TABLE tbl_bookmark (id INTEGER PRIMARY KEY AUTOINCREMENT, que_id INTEGER NOT NULL, question TEXT NOT NULL, question_image TEXT NOT NULL DEFAULT '', question_audio TEXT NOT NULL DEFAULT '', answer TEXT NOT NULL, que_solution TEXT NOT NULL DEFAULT '');
