-- Database, tables and login of ePlanning (MariaDB). Load once: mariadb < src/main/sql/eplanning.sql
CREATE DATABASE IF NOT EXISTS eplanning CHARACTER SET utf8mb4;
USE eplanning;

CREATE TABLE perfiles (
  cod_perfil VARCHAR(20) NOT NULL PRIMARY KEY,
  des_perfil VARCHAR(100)
);

CREATE TABLE usuarios (
  uid VARCHAR(20) NOT NULL PRIMARY KEY,
  nombre VARCHAR(50),
  apellidos VARCHAR(100),
  perfil VARCHAR(20),
  password VARCHAR(60)
);

CREATE TABLE plantas (
  cod_planta VARCHAR(20) NOT NULL PRIMARY KEY,
  des_planta VARCHAR(100)
);

CREATE TABLE observacionesp (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  planta VARCHAR(20),
  fecha_inicio DATETIME,
  fecha_fin DATETIME,
  observacion VARCHAR(1000)
);

CREATE TABLE observacionespac (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  cip VARCHAR(20),
  nhc VARCHAR(20),
  fecha_inicio DATETIME,
  fecha_fin DATETIME,
  observacion VARCHAR(1000),
  tipo VARCHAR(10)
);

-- Catalogue of the planning columns: codigo names a column of planning (COL1 ... COL14).
CREATE TABLE info_planning (
  codigo VARCHAR(10) NOT NULL PRIMARY KEY,
  descripcion VARCHAR(100),
  activada CHAR(1) NOT NULL DEFAULT 'S',
  defecto CHAR(1) NOT NULL DEFAULT 'N'
);

-- Which catalogue columns each ward shows.
CREATE TABLE columna_planta (
  codPlanta VARCHAR(20) NOT NULL,
  codColumna VARCHAR(10) NOT NULL,
  PRIMARY KEY (codPlanta, codColumna)
);

-- Patient rows of each ward: COL4 holds the patient's CIP, COL9 the observation icon.
CREATE TABLE planning (
  codPlanta VARCHAR(20) NOT NULL,
  COL1 VARCHAR(200), COL2 VARCHAR(200), COL3 VARCHAR(200), COL4 VARCHAR(200),
  COL5 VARCHAR(200), COL6 VARCHAR(200), COL7 VARCHAR(200), COL8 VARCHAR(200),
  COL9 VARCHAR(200), COL10 VARCHAR(200), COL11 VARCHAR(200), COL12 VARCHAR(200),
  COL13 VARCHAR(200), COL14 VARCHAR(200)
);

CREATE USER IF NOT EXISTS 'eplanning'@'localhost' IDENTIFIED BY 'eplanning';
GRANT SELECT, INSERT, UPDATE, DELETE ON eplanning.* TO 'eplanning'@'localhost';
