-- Source of HelveticaNeueLTStd-Lt.db, the bundled database of the theory library and the quiz.
-- Rebuild: sqlite3 HelveticaNeueLTStd-Lt.db < HelveticaNeueLTStd-Lt.sql
-- Theory: categories and items are read by column position (id, name, icon) and (id, title, text, icon).
CREATE TABLE categories (id INTEGER PRIMARY KEY, name TEXT NOT NULL, icon TEXT NOT NULL);
CREATE TABLE items (id INTEGER PRIMARY KEY, title TEXT NOT NULL, text TEXT NOT NULL, icon TEXT NOT NULL, id_cat INTEGER NOT NULL REFERENCES categories(id));
CREATE TABLE favorite (id INTEGER NOT NULL);

INSERT INTO categories VALUES (1, 'Salam jeung Sapaan', 'images/salam.png');
INSERT INTO categories VALUES (2, 'Wilangan', 'images/wilangan.png');
INSERT INTO categories VALUES (3, 'Kulawarga', 'images/kulawarga.png');
INSERT INTO categories VALUES (4, 'Undak Usuk Basa', 'images/undak_usuk.png');

INSERT INTO items VALUES (1, 'Salam Sapopoé', '<h2>Salam sapopoé</h2><p>Salam dipaké waktu papanggih jeung batur.</p><ul><li><b>Wilujeng énjing</b> – selamat pagi</li><li><b>Wilujeng siang</b> – selamat siang</li><li><b>Wilujeng sonten</b> – selamat sore</li><li><b>Wilujeng wengi</b> – selamat malam</li><li><b>Wilujeng sumping</b> – selamat datang</li></ul>', 'ic_thumbnail_default', 1);
INSERT INTO items VALUES (2, 'Nanyakeun Kabar', '<h2>Nanyakeun kabar</h2><p>Pikeun nanyakeun kabar ka nu leuwih kolot, paké basa lemes:</p><ul><li><b>Kumaha damang?</b> – apa kabar?</li><li><b>Pangésto, hatur nuhun.</b> – baik, terima kasih.</li></ul><p>Ka babaturan sabaraya bisa maké <b>Kumaha, cageur?</b></p>', 'ic_thumbnail_default', 1);
INSERT INTO items VALUES (3, 'Hatur Nuhun jeung Punten', '<h2>Kecap sopan</h2><ul><li><b>Hatur nuhun</b> – terima kasih</li><li><b>Sami-sami</b> – sama-sama</li><li><b>Punten</b> – permisi, maaf</li><li><b>Mangga</b> – silakan</li></ul><p>Lamun aya nu ngucapkeun <i>punten</i> di hareupeun imah, dijawab <b>mangga</b>.</p>', 'ic_thumbnail_default', 1);
INSERT INTO items VALUES (4, 'Wilangan 1 nepi ka 10', '<h2>Wilangan</h2><table><tr><td>1</td><td>hiji</td></tr><tr><td>2</td><td>dua</td></tr><tr><td>3</td><td>tilu</td></tr><tr><td>4</td><td>opat</td></tr><tr><td>5</td><td>lima</td></tr><tr><td>6</td><td>genep</td></tr><tr><td>7</td><td>tujuh</td></tr><tr><td>8</td><td>dalapan</td></tr><tr><td>9</td><td>salapan</td></tr><tr><td>10</td><td>sapuluh</td></tr></table>', 'ic_thumbnail_default', 2);
INSERT INTO items VALUES (5, 'Wilangan Puluhan jeung Ratusan', '<h2>Puluhan jeung ratusan</h2><ul><li><b>sabelas</b> – 11</li><li><b>dua belas</b> – 12</li><li><b>dua puluh</b> – 20</li><li><b>salawé</b> – 25</li><li><b>saratus</b> – 100</li><li><b>sarébu</b> – 1000</li></ul><p>Wilangan 21–29 disebut ogé <i>likur</i>: <b>salikur</b> (21), <b>dua likur</b> (22).</p>', 'ic_thumbnail_default', 2);
INSERT INTO items VALUES (6, 'Wilangan Runtuyan', '<h2>Wilangan runtuyan</h2><p>Pikeun nyebut urutan, tambahkeun <b>ka-</b>:</p><ul><li><b>kahiji</b> – pertama</li><li><b>kadua</b> – kedua</li><li><b>katilu</b> – ketiga</li></ul>', 'ic_thumbnail_default', 2);
INSERT INTO items VALUES (7, 'Anggota Kulawarga', '<h2>Kulawarga</h2><ul><li><b>bapa</b> – ayah</li><li><b>indung / ibu</b> – ibu</li><li><b>lanceuk</b> – kakak</li><li><b>adi</b> – adik</li><li><b>aki</b> – kakek</li><li><b>nini</b> – nenek</li></ul>', 'ic_thumbnail_default', 3);
INSERT INTO items VALUES (8, 'Kulawarga Gedé', '<h2>Kulawarga gedé</h2><ul><li><b>emang</b> – paman (adik ayah/ibu)</li><li><b>bibi</b> – bibi</li><li><b>ua</b> – kakak ayah/ibu</li><li><b>alo</b> – keponakan</li><li><b>incu</b> – cucu</li></ul>', 'ic_thumbnail_default', 3);
INSERT INTO items VALUES (9, 'Basa Loma jeung Basa Lemes', '<h2>Undak usuk basa</h2><p>Basa Sunda boga tingkatan: <b>basa loma</b> (akrab) jeung <b>basa lemes</b> (sopan), dipaké ka nu leuwih kolot atawa nu dihormat.</p><ul><li>dahar → <b>tuang</b> (makan)</li><li>saré → <b>kulem</b> (tidur)</li><li>indit → <b>angkat</b> (pergi)</li><li>imah → <b>bumi</b> (rumah)</li></ul>', 'ic_thumbnail_default', 4);
INSERT INTO items VALUES (10, 'Kecap Sulur', '<h2>Kecap sulur</h2><ul><li><b>abdi</b> (lemes), <b>kuring</b> (loma) – saya</li><li><b>anjeun</b> – kamu</li><li><b>manéhna</b> – dia</li><li><b>urang</b> – kita</li></ul>', 'ic_thumbnail_default', 4);

-- Quiz: questions belong to a sub-category (tbl_question.category) and a level; answer holds the right option's text.
CREATE TABLE tbl_category (id INTEGER PRIMARY KEY, category_name TEXT NOT NULL, image TEXT NOT NULL);
CREATE TABLE tbl_sub_category (id INTEGER PRIMARY KEY, main_cat_id INTEGER NOT NULL REFERENCES tbl_category(id), sub_category_name TEXT NOT NULL, image TEXT NOT NULL);
CREATE TABLE tbl_question (id INTEGER PRIMARY KEY, category INTEGER NOT NULL REFERENCES tbl_sub_category(id), level INTEGER NOT NULL, question TEXT NOT NULL, optiona TEXT NOT NULL, optionb TEXT NOT NULL, optionc TEXT NOT NULL, optiond TEXT NOT NULL, answer TEXT NOT NULL, question_solution TEXT NOT NULL DEFAULT '', image TEXT NOT NULL DEFAULT '', audio TEXT NOT NULL DEFAULT '');
-- The highest open level of each sub-category; a missing row means level 1.
CREATE TABLE tbl_level (category INTEGER PRIMARY KEY, level INTEGER NOT NULL);

INSERT INTO tbl_category VALUES (1, 'Kosakata', 'file:///android_asset/images/wilangan.png');
INSERT INTO tbl_category VALUES (2, 'Paguneman', 'file:///android_asset/images/salam.png');
INSERT INTO tbl_category VALUES (3, 'Undak Usuk Basa', 'file:///android_asset/images/undak_usuk.png');
INSERT INTO tbl_category VALUES (4, 'Aksara Sunda', 'file:///android_asset/images/aksara_sunda.png');

INSERT INTO tbl_sub_category VALUES (1, 1, 'Wilangan', '');
INSERT INTO tbl_sub_category VALUES (2, 1, 'Warna', '');
INSERT INTO tbl_sub_category VALUES (3, 1, 'Anggota Awak', '');
INSERT INTO tbl_sub_category VALUES (4, 2, 'Salam', '');
INSERT INTO tbl_sub_category VALUES (5, 2, 'Kecap Pananya', '');
INSERT INTO tbl_sub_category VALUES (6, 3, 'Basa Lemes', '');

INSERT INTO tbl_question VALUES (1, 1, 1, 'Dengarkan: angka berapa yang diucapkan? (bahasa Sunda untuk angka 1)', 'hiji', 'dua', 'opat', 'tujuh', 'hiji', 'Angka 1 dalam bahasa Sunda adalah <b>hiji</b>.', '', 'file:///android_asset/quiz/hiji.wav');
INSERT INTO tbl_question VALUES (2, 1, 1, 'Bahasa Sunda untuk angka 2 adalah…', 'dua', 'tilu', 'lima', 'dalapan', 'dua', 'Angka 2 (dua) dalam bahasa Sunda adalah <b>dua</b>.', '', '');
INSERT INTO tbl_question VALUES (3, 1, 1, 'Bahasa Sunda untuk angka 3 adalah…', 'tilu', 'opat', 'genep', 'salapan', 'tilu', 'Angka 3 (tiga) dalam bahasa Sunda adalah <b>tilu</b>.', '', '');
INSERT INTO tbl_question VALUES (4, 1, 1, 'Bahasa Sunda untuk angka 4 adalah…', 'opat', 'lima', 'tujuh', 'sapuluh', 'opat', 'Angka 4 (empat) dalam bahasa Sunda adalah <b>opat</b>.', '', '');
INSERT INTO tbl_question VALUES (5, 1, 1, 'Bahasa Sunda untuk angka 5 adalah…', 'lima', 'genep', 'dalapan', 'hiji', 'lima', 'Angka 5 (lima) dalam bahasa Sunda adalah <b>lima</b>.', '', '');
INSERT INTO tbl_question VALUES (6, 1, 1, 'Bahasa Sunda untuk angka 6 adalah…', 'genep', 'tujuh', 'salapan', 'dua', 'genep', 'Angka 6 (enam) dalam bahasa Sunda adalah <b>genep</b>.', '', '');
INSERT INTO tbl_question VALUES (7, 1, 1, 'Bahasa Sunda untuk angka 7 adalah…', 'tujuh', 'dalapan', 'sapuluh', 'tilu', 'tujuh', 'Angka 7 (tujuh) dalam bahasa Sunda adalah <b>tujuh</b>.', '', '');
INSERT INTO tbl_question VALUES (8, 1, 1, 'Bahasa Sunda untuk angka 8 adalah…', 'dalapan', 'salapan', 'hiji', 'opat', 'dalapan', 'Angka 8 (delapan) dalam bahasa Sunda adalah <b>dalapan</b>.', '', '');
INSERT INTO tbl_question VALUES (9, 1, 1, 'Bahasa Sunda untuk angka 9 adalah…', 'salapan', 'sapuluh', 'dua', 'lima', 'salapan', 'Angka 9 (sembilan) dalam bahasa Sunda adalah <b>salapan</b>.', '', '');
INSERT INTO tbl_question VALUES (10, 1, 1, 'Bahasa Sunda untuk angka 10 adalah…', 'sapuluh', 'hiji', 'tilu', 'genep', 'sapuluh', 'Angka 10 (sepuluh) dalam bahasa Sunda adalah <b>sapuluh</b>.', '', '');
INSERT INTO tbl_question VALUES (11, 1, 2, '"11" dalam bahasa Sunda adalah…', 'sabelas', 'dua puluh', 'saratus', 'sarébu', 'sabelas', '11 = <b>sabelas</b>.', '', '');
INSERT INTO tbl_question VALUES (12, 1, 2, '"12" dalam bahasa Sunda adalah…', 'dua belas', 'salawé', 'dua ratus', 'salikur', 'dua belas', '12 = <b>dua belas</b>.', '', '');
INSERT INTO tbl_question VALUES (13, 1, 2, '"20" dalam bahasa Sunda adalah…', 'dua puluh', 'tilu puluh', 'sarébu', 'kahiji', 'dua puluh', '20 = <b>dua puluh</b>.', '', '');
INSERT INTO tbl_question VALUES (14, 1, 2, '"25" dalam bahasa Sunda adalah…', 'salawé', 'saratus', 'salikur', 'sabelas', 'salawé', '25 = <b>salawé</b>.', '', '');
INSERT INTO tbl_question VALUES (15, 1, 2, '"30" dalam bahasa Sunda adalah…', 'tilu puluh', 'dua ratus', 'kahiji', 'dua belas', 'tilu puluh', '30 = <b>tilu puluh</b>.', '', '');
INSERT INTO tbl_question VALUES (16, 1, 2, '"100" dalam bahasa Sunda adalah…', 'saratus', 'sarébu', 'sabelas', 'dua puluh', 'saratus', '100 = <b>saratus</b>.', '', '');
INSERT INTO tbl_question VALUES (17, 1, 2, '"200" dalam bahasa Sunda adalah…', 'dua ratus', 'salikur', 'dua belas', 'salawé', 'dua ratus', '200 = <b>dua ratus</b>.', '', '');
INSERT INTO tbl_question VALUES (18, 1, 2, '"1000" dalam bahasa Sunda adalah…', 'sarébu', 'kahiji', 'dua puluh', 'tilu puluh', 'sarébu', '1000 = <b>sarébu</b>.', '', '');
INSERT INTO tbl_question VALUES (19, 1, 2, '"21" dalam bahasa Sunda adalah…', 'salikur', 'sabelas', 'salawé', 'saratus', 'salikur', '21 = <b>salikur</b>.', '', '');
INSERT INTO tbl_question VALUES (20, 1, 2, '"pertama" dalam bahasa Sunda adalah…', 'kahiji', 'dua belas', 'tilu puluh', 'dua ratus', 'kahiji', 'pertama = <b>kahiji</b>.', '', '');
INSERT INTO tbl_question VALUES (21, 2, 1, 'Warna pada gambar ini dalam bahasa Sunda adalah…', 'beureum', 'bodas', 'konéng', 'bulao', 'beureum', 'Warna merah dalam bahasa Sunda adalah <b>beureum</b>.', 'file:///android_asset/quiz/beureum.png', '');
INSERT INTO tbl_question VALUES (22, 2, 1, 'Apa bahasa Sunda untuk warna putih?', 'bodas', 'hideung', 'héjo', 'kulawu', 'bodas', 'Warna putih = <b>bodas</b>.', '', '');
INSERT INTO tbl_question VALUES (23, 2, 1, 'Apa bahasa Sunda untuk warna hitam?', 'hideung', 'konéng', 'bulao', 'kayas', 'hideung', 'Warna hitam = <b>hideung</b>.', '', '');
INSERT INTO tbl_question VALUES (24, 2, 1, 'Warna pada gambar ini dalam bahasa Sunda adalah…', 'konéng', 'héjo', 'kulawu', 'beureum', 'konéng', 'Warna kuning dalam bahasa Sunda adalah <b>konéng</b>.', 'file:///android_asset/quiz/koneng.png', '');
INSERT INTO tbl_question VALUES (25, 2, 1, 'Apa bahasa Sunda untuk warna hijau?', 'héjo', 'bulao', 'kayas', 'bodas', 'héjo', 'Warna hijau = <b>héjo</b>.', '', '');
INSERT INTO tbl_question VALUES (26, 2, 1, 'Apa bahasa Sunda untuk warna biru?', 'bulao', 'kulawu', 'beureum', 'hideung', 'bulao', 'Warna biru = <b>bulao</b>.', '', '');
INSERT INTO tbl_question VALUES (27, 2, 1, 'Apa bahasa Sunda untuk warna abu-abu?', 'kulawu', 'kayas', 'bodas', 'konéng', 'kulawu', 'Warna abu-abu = <b>kulawu</b>.', '', '');
INSERT INTO tbl_question VALUES (28, 2, 1, 'Apa bahasa Sunda untuk warna merah muda?', 'kayas', 'beureum', 'hideung', 'héjo', 'kayas', 'Warna merah muda = <b>kayas</b>.', '', '');
INSERT INTO tbl_question VALUES (29, 3, 1, 'Arti kata "sirah" adalah…', 'kepala', 'mata', 'hidung', 'mulut', 'kepala', '<b>sirah</b> berarti kepala.', '', '');
INSERT INTO tbl_question VALUES (30, 3, 1, 'Arti kata "panon" adalah…', 'mata', 'hidung', 'telinga', 'tangan', 'mata', '<b>panon</b> berarti mata.', '', '');
INSERT INTO tbl_question VALUES (31, 3, 1, 'Arti kata "irung" adalah…', 'hidung', 'telinga', 'mulut', 'kaki', 'hidung', '<b>irung</b> berarti hidung.', '', '');
INSERT INTO tbl_question VALUES (32, 3, 1, 'Arti kata "ceuli" adalah…', 'telinga', 'mulut', 'tangan', 'rambut', 'telinga', '<b>ceuli</b> berarti telinga.', '', '');
INSERT INTO tbl_question VALUES (33, 3, 1, 'Arti kata "sungut" adalah…', 'mulut', 'tangan', 'kaki', 'kepala', 'mulut', '<b>sungut</b> berarti mulut.', '', '');
INSERT INTO tbl_question VALUES (34, 3, 1, 'Arti kata "leungeun" adalah…', 'tangan', 'kaki', 'rambut', 'mata', 'tangan', '<b>leungeun</b> berarti tangan.', '', '');
INSERT INTO tbl_question VALUES (35, 3, 1, 'Arti kata "suku" adalah…', 'kaki', 'rambut', 'kepala', 'hidung', 'kaki', '<b>suku</b> berarti kaki.', '', '');
INSERT INTO tbl_question VALUES (36, 3, 1, 'Arti kata "buuk" adalah…', 'rambut', 'kepala', 'mata', 'telinga', 'rambut', '<b>buuk</b> berarti rambut.', '', '');
INSERT INTO tbl_question VALUES (37, 4, 1, 'Arti "Wilujeng énjing" adalah…', 'selamat pagi', 'selamat sore', 'sama-sama', 'silakan', 'selamat pagi', '<b>Wilujeng énjing</b> berarti selamat pagi.', '', '');
INSERT INTO tbl_question VALUES (38, 4, 1, 'Arti "Wilujeng sonten" adalah…', 'selamat sore', 'terima kasih', 'permisi', 'apa kabar?', 'selamat sore', '<b>Wilujeng sonten</b> berarti selamat sore.', '', '');
INSERT INTO tbl_question VALUES (39, 4, 1, 'Arti "Hatur nuhun" adalah…', 'terima kasih', 'sama-sama', 'silakan', 'selamat datang', 'terima kasih', '<b>Hatur nuhun</b> berarti terima kasih.', '', '');
INSERT INTO tbl_question VALUES (40, 4, 1, 'Arti "Sami-sami" adalah…', 'sama-sama', 'permisi', 'apa kabar?', 'selamat pagi', 'sama-sama', '<b>Sami-sami</b> berarti sama-sama.', '', '');
INSERT INTO tbl_question VALUES (41, 4, 1, 'Arti "Punten" adalah…', 'permisi', 'silakan', 'selamat datang', 'selamat sore', 'permisi', '<b>Punten</b> berarti permisi.', '', '');
INSERT INTO tbl_question VALUES (42, 4, 1, 'Arti "Mangga" adalah…', 'silakan', 'apa kabar?', 'selamat pagi', 'terima kasih', 'silakan', '<b>Mangga</b> berarti silakan.', '', '');
INSERT INTO tbl_question VALUES (43, 4, 1, 'Arti "Kumaha damang?" adalah…', 'apa kabar?', 'selamat datang', 'selamat sore', 'sama-sama', 'apa kabar?', '<b>Kumaha damang?</b> berarti apa kabar?.', '', '');
INSERT INTO tbl_question VALUES (44, 4, 1, 'Arti "Wilujeng sumping" adalah…', 'selamat datang', 'selamat pagi', 'terima kasih', 'permisi', 'selamat datang', '<b>Wilujeng sumping</b> berarti selamat datang.', '', '');
INSERT INTO tbl_question VALUES (45, 5, 1, 'Kata tanya bahasa Sunda untuk "apa" adalah…', 'naon', 'saha', 'dimana', 'kumaha', 'naon', '"apa" dalam bahasa Sunda: <b>naon</b>.', '', '');
INSERT INTO tbl_question VALUES (46, 5, 1, 'Kata tanya bahasa Sunda untuk "siapa" adalah…', 'saha', 'dimana', 'iraha', 'sabaraha', 'saha', '"siapa" dalam bahasa Sunda: <b>saha</b>.', '', '');
INSERT INTO tbl_question VALUES (47, 5, 1, 'Kata tanya bahasa Sunda untuk "di mana" adalah…', 'dimana', 'iraha', 'naha', 'ka mana', 'dimana', '"di mana" dalam bahasa Sunda: <b>dimana</b>.', '', '');
INSERT INTO tbl_question VALUES (48, 5, 1, 'Kata tanya bahasa Sunda untuk "kapan" adalah…', 'iraha', 'naha', 'kumaha', 'naon', 'iraha', '"kapan" dalam bahasa Sunda: <b>iraha</b>.', '', '');
INSERT INTO tbl_question VALUES (49, 5, 1, 'Kata tanya bahasa Sunda untuk "mengapa" adalah…', 'naha', 'kumaha', 'sabaraha', 'saha', 'naha', '"mengapa" dalam bahasa Sunda: <b>naha</b>.', '', '');
INSERT INTO tbl_question VALUES (50, 5, 1, 'Kata tanya bahasa Sunda untuk "bagaimana" adalah…', 'kumaha', 'sabaraha', 'ka mana', 'dimana', 'kumaha', '"bagaimana" dalam bahasa Sunda: <b>kumaha</b>.', '', '');
INSERT INTO tbl_question VALUES (51, 5, 1, 'Kata tanya bahasa Sunda untuk "berapa" adalah…', 'sabaraha', 'ka mana', 'naon', 'iraha', 'sabaraha', '"berapa" dalam bahasa Sunda: <b>sabaraha</b>.', '', '');
INSERT INTO tbl_question VALUES (52, 5, 1, 'Kata tanya bahasa Sunda untuk "ke mana" adalah…', 'ka mana', 'naon', 'saha', 'naha', 'ka mana', '"ke mana" dalam bahasa Sunda: <b>ka mana</b>.', '', '');
INSERT INTO tbl_question VALUES (53, 6, 1, 'Basa lemes dari "dahar" (makan) adalah…', 'tuang', 'kulem', 'bumi', 'ngaleueut', 'tuang', 'Basa loma <i>dahar</i>, basa lemesna <b>tuang</b>.', '', '');
INSERT INTO tbl_question VALUES (54, 6, 1, 'Basa lemes dari "saré" (tidur) adalah…', 'kulem', 'angkat', 'nyarios', 'soca', 'kulem', 'Basa loma <i>saré</i>, basa lemesna <b>kulem</b>.', '', '');
INSERT INTO tbl_question VALUES (55, 6, 1, 'Basa lemes dari "indit" (pergi) adalah…', 'angkat', 'bumi', 'sumping', 'tuang', 'angkat', 'Basa loma <i>indit</i>, basa lemesna <b>angkat</b>.', '', '');
INSERT INTO tbl_question VALUES (56, 6, 1, 'Basa lemes dari "imah" (rumah) adalah…', 'bumi', 'nyarios', 'ngaleueut', 'kulem', 'bumi', 'Basa loma <i>imah</i>, basa lemesna <b>bumi</b>.', '', '');
INSERT INTO tbl_question VALUES (57, 6, 1, 'Basa lemes dari "ngomong" (berbicara) adalah…', 'nyarios', 'sumping', 'soca', 'angkat', 'nyarios', 'Basa loma <i>ngomong</i>, basa lemesna <b>nyarios</b>.', '', '');
INSERT INTO tbl_question VALUES (58, 6, 1, 'Basa lemes dari "datang" (datang) adalah…', 'sumping', 'ngaleueut', 'tuang', 'bumi', 'sumping', 'Basa loma <i>datang</i>, basa lemesna <b>sumping</b>.', '', '');
INSERT INTO tbl_question VALUES (59, 6, 1, 'Basa lemes dari "nginum" (minum) adalah…', 'ngaleueut', 'soca', 'kulem', 'nyarios', 'ngaleueut', 'Basa loma <i>nginum</i>, basa lemesna <b>ngaleueut</b>.', '', '');
INSERT INTO tbl_question VALUES (60, 6, 1, 'Basa lemes dari "panon" (mata) adalah…', 'soca', 'tuang', 'angkat', 'sumping', 'soca', 'Basa loma <i>panon</i>, basa lemesna <b>soca</b>.', '', '');
