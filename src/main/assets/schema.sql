CREATE TABLE Category (cat_id INTEGER, cat_name TEXT, cat_desc TEXT, cat_removed INTEGER, cat_status INTEGER);
INSERT INTO Category VALUES (1, 'Quotes', 'Quotes', 0, 1);
INSERT INTO Category VALUES (2, 'Timeline', 'Timeline', 0, 1);
CREATE TABLE CatWords (cat_id INTEGER, word_id INTEGER);
CREATE TABLE InstaNews (id INTEGER PRIMARY KEY AUTOINCREMENT, newsName TEXT, heading TEXT, data TEXT, date TEXT, status INTEGER);
CREATE TABLE InstaNews_Images (instaNewsId INTEGER, imageUrl TEXT);
CREATE TABLE InstaNews_Videos (instaNewsId INTEGER, videoUrl TEXT);
CREATE TABLE PRData (id INTEGER PRIMARY KEY AUTOINCREMENT, headline TEXT, summary TEXT, dateline TEXT, bodyline TEXT, aboutus TEXT, prname TEXT, status INTEGER);
CREATE TABLE words (id INTEGER PRIMARY KEY, word TEXT, meaning TEXT, free_flag INTEGER DEFAULT 0, food_pref INTEGER DEFAULT 0, category TEXT, sub_category TEXT, quote TEXT, author TEXT, data_set TEXT, old_word_id INTEGER DEFAULT 0, updated INTEGER DEFAULT 0);
